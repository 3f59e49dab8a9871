/*
 * Password-reset screen where the user enters a phone number, a new password and an SMS code.
 * onCreate injects and attaches the presenter, registers an SMS broadcast receiver that copies a
 * four-character code from incoming messages into the code field, and builds the title bar.
 * Submitting passes the phone, the MD5 result of the password and the code to the presenter, and
 * asking for a code passes a password-type code request. showTimesTask starts a 60-second
 * countdown that disables the code button. onDestroy detaches the presenter and unregisters the
 * receiver.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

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

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdMvpView {

    @Inject
    ForgetPwdMvpPresenter<ForgetPwdMvpView> mPresenter;

    @BindView(R.id.et_phone)
    ClearEditText mPhoneEditText;

    @BindView(R.id.et_password)
    ClearEditText mPasswordEditText;

    @BindView(R.id.et_sms)
    EditText mSmsCodeEditText;

    @BindView(R.id.btnGetCode)
    Button btnGetCode;

    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * System SMS-received action that the receiver is registered for.
     */
    private final static String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        // Registered here and unregistered in onDestroy; the two calls must stay paired so the
        // receiver is not leaked with the activity.
        SMSMessageListener();

        initTitleBuilder();

    }


    /**
     * Empty; title setup runs from onCreate through initTitleBuilder instead.
     */
    @Override
    protected void setUp() {

    }

    private void initTitleBuilder() {
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText("忘记密码")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @OnClick(R.id.btnSure)
    void onSubmitClick(View v) {

        DeviceUtil.getUniqueId(this);

        String phone = mPhoneEditText.getText().toString();

        // Stays null when toMD5 throws NoSuchAlgorithmException, and in that case null is passed
        // to the presenter.
        String password = null;
        try {
            password = DeviceUtil.toMD5(mPasswordEditText.getText().toString());
        } catch (NoSuchAlgorithmException e) {
        }

        String sms_code = mSmsCodeEditText.getText().toString();

        // The activity does no validation; the raw field text goes to the presenter.
        mPresenter.onSubmitClick(phone, password, sms_code);

    }

    @OnClick(R.id.btnGetCode)
    void onGetSmsCodeClick(View v) {
        String phone = mPhoneEditText.getText().toString();
        mPresenter.onGetSmsCodeClick(DataManager.SmsCodeType.SMS_CODE_TYPE_PASSWORD, phone);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ForgetPwdActivity.class);
    }

    /**
     * Finishing returns to the previous activity on the back stack.
     */
    @Override
    public void openLoginActivity() {
        finish();
    }

    @Override
    public void setSmsCodeButtonState(boolean isClick) {
    }

    /**
     * timerRunning keeps a running countdown from being started a second time.
     */
    @Override
    public void showTimesTask() {
        if(!timerRunning){
            downTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, so its callbacks stop before the receiver and the views
        // are released.
        mPresenter.onDetach();
        unRegisterSMSBroadcastReceiver();
        super.onDestroy();
    }

    private void SMSMessageListener() {
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Integer.MAX_VALUE puts this receiver ahead of receivers with lower priority for the
        // ordered SMS broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);//优先级
        //注册广播
        registerReceiver(mSMSBroadcastReceiver, intentFilter);

        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                if (!StringUtils.isEmpty(message)) {
                    int start = message.indexOf("验证码");//验证码关键字的位置
                    // sindex points just past the keyword. Example: for a message with the keyword
                    // at index 5, sindex is 8 and characters 8 to 11 become the code.
                    int sindex = start + "验证码".length();
                    // start >= 0 excludes a missing keyword, where indexOf gives -1; the length
                    // check keeps substring in bounds, so if fewer than four characters follow the
                    // keyword, the field is left unchanged.
                    if (start >= 0 && sindex + 4 <= message.length()) {
                        final String validateCode = message.substring(sindex, sindex + 4);
                        mSmsCodeEditText.setText(validateCode);
                    }
                }
            }
        });
    }

    private void unRegisterSMSBroadcastReceiver() {
        // Exceptions are ignored, for example the IllegalArgumentException unregisterReceiver
        // throws for a receiver that is not registered.
        try {
            if (null != mSMSBroadcastReceiver) {
                ForgetPwdActivity.this.unregisterReceiver(mSMSBroadcastReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Public static counter shared by all instances; doSmsCodeTask counts it down and sets it back
     * to 60 when it reaches 0.
     */
    public static int time = 60;
    /**
     * One second in milliseconds, used both as the tick interval and as the unit of the 60-second
     * countdown.
     */
    private static final int TIME = 1000;

    /**
     * Countdown built from chained AsyncTasks: each task sleeps one second in the background, then
     * on the UI thread decrements time, updates the button and starts the next task. When time
     * reaches 0, the counter resets to 60 and the button is enabled again.
     */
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
                    return;
                }
                btnGetCode.setClickable(false);
                btnGetCode.setText(time + "秒后重发");
                doSmsCodeTask();
            }
        };
        task.execute();
    }

    /**
     * Runs for 60 * 1000 ms with 1000 ms ticks; each tick shows the whole seconds left, for
     * example 45300 / 1000 = 45, and onFinish enables the button again.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * TIME, TIME) {

        public void onTick(long millisUntilFinished) {
            timerRunning = true;
            btnGetCode.setClickable(false);
            btnGetCode.setText(millisUntilFinished / TIME + "秒后重发");

        }

        public void onFinish() {
            timerRunning = false;
            btnGetCode.setClickable(true);
            btnGetCode.setText("重新发送");

        }

    };

    /**
     * Set true on each tick and false on finish; showTimesTask reads it.
     */
    private boolean timerRunning = false;

    /**
     * Cancels the countdown, so no later tick writes to the button once the window is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        downTimer.cancel();
        super.onDetachedFromWindow();
    }
}
