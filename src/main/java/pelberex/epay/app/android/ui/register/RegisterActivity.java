/*
 * Registration screen that collects phone, password and SMS code, hands button clicks to the
 * injected presenter, and reacts to the presenter's callbacks. On success it closes itself; after
 * a code is sent it runs a 60-second resend countdown on the get-code button. An SMS broadcast
 * receiver registered in onCreate copies the code from incoming messages into the code field.
 * onDestroy unregisters that receiver and detaches the presenter. The password is MD5-hashed
 * through DeviceUtil before it leaves the activity, so the presenter and the request only ever see
 * the hash.
 */
package pelberex.epay.app.android.ui.register;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.receiver.SMSBroadcastReceiver;
import pelberex.epay.app.android.ui.custom.ClearEditText;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.utils.DeviceUtil;
import pelberex.epay.app.android.utils.StringUtils;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterMvpView {

    @BindView(R.id.et_phone)
    ClearEditText mPhoneEditText;

    @BindView(R.id.et_password)
    ClearEditText mPasswordEditText;

    @BindView(R.id.et_sms)
    EditText mSmsCodeEditText;

    @BindView(R.id.btnGetCode)
    Button btnGetCode;

    @Inject
    RegisterMvpPresenter<RegisterMvpView> mPresenter;

    public static int time = 60;
    /**
     * Guards showTimesTask so that a second successful code request during a countdown does not
     * restart the timer; onTick sets it and onFinish clears it.
     */
    private boolean timerRunning = false;

    /**
     * 短信接收类
     */
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * Action string of the system SMS-received broadcast that the receiver's filter listens for.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Injection must come before mPresenter.onAttach, and ButterKnife.bind must come after
        // setContentView so the layout views exist to be bound.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        // Registers the SMS receiver for the activity's lifetime; unRegisterSMSBroadcastReceiver
        // in onDestroy undoes it.
        SMSMessageListener();
        initTitleBuilder();
    }

    @Override
    protected void setUp() {

    }

    private void initTitleBuilder(){
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText("注册")
                .setLeftOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                });
    }

    @OnClick(R.id.btnSure)
    void onRegisterClick(View view) {
        String cpp_id = "YOUR_CPP_ID";
        String device_no = DeviceUtil.getUniqueId(this);
        String phone = mPhoneEditText.getText().toString();
        // If MD5 is unavailable, the exception is swallowed and password stays null, which the
        // presenter then rejects as an empty password.
        String password = null;
        try {
            password = DeviceUtil.toMD5(mPasswordEditText.getText().toString());
        } catch (NoSuchAlgorithmException e) {

        }
        String sms_code = mSmsCodeEditText.getText().toString();
        // Empty fields are not checked here; the presenter checks phone, password and code, in
        // that order.
        mPresenter.onRegisterClick(cpp_id, device_no, phone, password, sms_code);
    }

    @OnClick(R.id.btnGetCode)
    void onGetSmsCodeClick(View view) {
        String phone = mPhoneEditText.getText().toString();
        mPresenter.onGetSmsCodeClick(DataManager.SmsCodeType.SMS_CODE_TYPE_REGISTER, phone);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    public void openLoginActivity() {
        // After a successful registration this only finishes the screen, which returns to the
        // previous activity on the back stack.
        finish();
    }

    @Override
    public void setSmsCodeButtonState(boolean enabled) {
    }

    /**
     * Counts down 60000 ms in steps of TIME (1000 ms). TIME is declared further down, but as a
     * compile-time constant it is already usable in this field initializer.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            timerRunning = true;
            btnGetCode.setClickable(false);
            // Integer division truncates, so with 45300 ms left the button reads 45秒后重发.
            btnGetCode.setText(millisUntilFinished / TIME + "秒后重发");
        }

        @Override
        public void onFinish() {
            timerRunning = false;
            // Makes the button clickable again once the full 60 seconds have elapsed.
            btnGetCode.setClickable(true);
            btnGetCode.setText("重新发送");
        }
    };

    @Override
    public void showTimesTask() {
        if (!timerRunning) {
            downTimer.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the countdown so onTick no longer touches the button after the window is gone.
        downTimer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        unRegisterSMSBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * 短信接收监听
     */
    private void SMSMessageListener() {
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Requests the highest ordering priority so this receiver comes as early as possible in
        // the SMS broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                if (!StringUtils.isEmpty(message)) {
                    // the 4-digit code follows the keyword "验证码"
                    int index = message.indexOf("验证码");
                    // Example: if the keyword starts at index 2, indexOffset is 5 and the code is
                    // characters 5 to 8, so the message must be at least 9 long. A missing keyword
                    // gives index -1, which the check below rejects.
                    int indexOffset = index + "验证码".length();
                    if (index >= 0 && indexOffset + 4 <= message.length()) {
                        String validateCode = message.substring(indexOffset, indexOffset + 4);
                        mSmsCodeEditText.setText(validateCode);
                    }
                }
            }
        });
    }

    private void unRegisterSMSBroadcastReceiver() {
        try {
            if (mSMSBroadcastReceiver != null) {
                // unregisterReceiver throws if the receiver is not registered; the catch makes
                // sure onDestroy still reaches super.onDestroy.
                unregisterReceiver(mSMSBroadcastReceiver);
            }
        } catch (Exception e) {

        }
    }

    private void doSmsCodeTask() {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(Void... params) {
                try {
                    Thread.sleep(TIME);
                } catch (InterruptedException e) {
                }
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                time--;
                if (time == 0) {
                    time = 60;
                    btnGetCode.setClickable(true);
                    btnGetCode.setText(getString(R.string.verify_code));
                } else {
                    btnGetCode.setClickable(false);
                    btnGetCode.setText(time + "秒后重发");

                    doSmsCodeTask();
                }
            }
        };
        task.execute();
    }

    private static final int TIME = 1 * 1000;
}
