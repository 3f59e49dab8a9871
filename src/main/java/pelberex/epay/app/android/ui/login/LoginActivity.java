/*
 * Login screen that takes a phone number plus either a password or an SMS code, and forwards each
 * user action to the injected LoginMvpPresenter. The presenter answers through the LoginMvpView
 * callbacks implemented here. onCreate must inject, bind views and attach the presenter before
 * setUp reads the launch intent and sends the starting login mode to the presenter. An SMS
 * receiver registered at creation fills the code field from incoming messages and is unregistered
 * in onDestroy. A 60-second CountDownTimer locks the get-code button between requests.
 */
package pelberex.epay.app.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.receiver.SMSBroadcastReceiver;
import pelberex.epay.app.android.ui.custom.ClearEditText;
import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.register.RegisterActivity;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdActivity;
import pelberex.epay.app.android.utils.DeviceUtil;
import pelberex.epay.app.android.utils.StringUtils;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity implements LoginMvpView {
    /**
     * Broadcast action for each incoming SMS; SMSMessageListener registers the receiver against
     * it.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @BindView(R.id.et_phone)
    ClearEditText mPhoneEditText;

    @BindView(R.id.et_password)
    ClearEditText mPasswordEditText;

    @BindView(R.id.layoutSMSCode)
    RelativeLayout mLayoutSMSCode;

    @BindView(R.id.et_sms)
    EditText mSmsCodeEditText;

    @BindView(R.id.btn_sms_login)
    Button mBtnSmsLogin;

    @BindView(R.id.btnGetCode)
    Button btnGetCode;

    @BindView(R.id.btn_forget_pwd)
    Button btnForgetPwd;

    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * Current form mode: starts as password login, may be replaced from the launch intent in
     * setUp, and is flipped by the SMS-login button.
     */
    private DataManager.LoginType currentLoginType = DataManager.LoginType.LOGIN_TYPE_PWD;

    /**
     * Set from the MAIN extra in setUp; openMainActivity uses it to choose between returning a
     * result and starting MainActivity.
     */
    private boolean isMian = false;
    private int login_type = currentLoginType.getLoginType();

    @Inject
    LoginMvpPresenter<LoginMvpView> mPresenter;

    /**
     * Seconds left for the handler and doSmsCodeTask countdowns; it is static, so every
     * LoginActivity instance in the process shares and keeps the value.
     */
    public static int time = 60;
    private static final int TIME = 1000;
    private static final int MSGWAHT = 0x100;

    /**
     * Each MSGWAHT message lowers time by one. At zero it resets to 60 and makes btnGetCode
     * clickable with its normal label; otherwise it shows the remaining number and keeps the
     * button locked.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSGWAHT) {
                time--;

                if (time == 0) {
                    time = 60;
                    btnGetCode.setClickable(true);
                    btnGetCode.setText(getString(R.string.verify_code));
                } else {
                    btnGetCode.setClickable(false);
                    btnGetCode.setText(time + "");
                }
            }
            return false;
        }
    });

    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                handler.postDelayed(this, TIME);
            }
        }
    });

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);

        // Injection must come first because mPresenter is null until then, and onAttach below uses
        // it.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(LoginActivity.this);
        // setUp forwards the mode to the presenter, whose replies call view methods that read the
        // bound fields, so binding and attaching must already be done.
        setUp();

        SMSMessageListener();
    }

    @OnClick(R.id.btnSure)
    void onServerLoginClick(View v) {
        String cpp_id = "YOUR_CPP_ID";

        String device_no = DeviceUtil.getUniqueId(this);

        String phone = mPhoneEditText.getText().toString();

        // Holds what DeviceUtil.toMD5 returns for the typed text; if that throws
        // NoSuchAlgorithmException, password stays null and is passed on as null.
        String password = null;
        try {
            password = DeviceUtil.toMD5(mPasswordEditText.getText().toString());
        } catch (NoSuchAlgorithmException e) {
        }

        String sms_code = mSmsCodeEditText.getText().toString();

        mPresenter.onServerLoginClick(currentLoginType, cpp_id, device_no, phone, password, sms_code);
    }

    @OnClick(R.id.btn_forget_pwd)
    void onForgetPwdClick(View v) {
        Intent intent = ForgetPwdActivity.getStartIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.btn_register)
    void onRegisterButtonClick(View v) {
        mPresenter.onRegisterButtonClick();
    }


    @OnClick(R.id.btn_sms_login)
    void onSmsCodeLoginClick(View v) {
        // Toggles the mode: password becomes SMS, and any other type becomes password. The
        // presenter then updates the form for the new type.
        if (currentLoginType == DataManager.LoginType.LOGIN_TYPE_PWD) {
            currentLoginType = DataManager.LoginType.LOGIN_TYPE_SMS;
        } else {
            currentLoginType = DataManager.LoginType.LOGIN_TYPE_PWD;
        }

        mPresenter.onSmsCodeLoginClick(currentLoginType);
    }

    /**
     * Called from setUp and by the presenter to impose a mode; it also reruns the presenter's mode
     * handling, so the form is switched by this one call.
     */
    @Override
    public void setCurrentLoginType(DataManager.LoginType currentLoginType) {
        this.currentLoginType = currentLoginType;

        mPresenter.onSmsCodeLoginClick(this.currentLoginType);
    }

    @OnClick(R.id.btnGetCode)
    void onGetSmsCodeClick(View v) {
        String phone = mPhoneEditText.getText().toString();
        mPresenter.onGetSmsCodeClick(DataManager.SmsCodeType.SMS_CODE_TYPE_LOGIN, phone);
    }

    @Override
    public void showSmsCodeView() {
        // Entering SMS mode empties the password box, and showPasswordView empties the code box,
        // so typed text does not carry across a mode switch.
        mPasswordEditText.setText("");
        mLayoutSMSCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSmsCodeView() {
        // The mode button names the other mode: hiding the SMS code (password mode) labels it for
        // SMS login, and hidePasswordView labels it for password login.
        mBtnSmsLogin.setText(getString(R.string.sms_login));
        mLayoutSMSCode.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordView() {
        mSmsCodeEditText.setText("");
        mPasswordEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePasswordView() {
        mBtnSmsLogin.setText(getString(R.string.pwd_login));
        mPasswordEditText.setVisibility(View.GONE);
    }

    @Override
    public void openMainActivity() {
        // With MAIN set, gives RESULT_OK and the launch intent back to the activity that started
        // this one. Otherwise it opens MainActivity and finishes, so Back does not return to
        // login.
        if (isMian) {
            //结束当前activity，并返回值
            Intent intent = this.getIntent();
            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            Intent intent = MainActivity.getStartIntent(LoginActivity.this);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void openRegistActivity() {
        Intent intent = RegisterActivity.getStartIntent(LoginActivity.this);
        startActivity(intent);
    }

    @Override
    public void showTimesTask() {
        // Keeps a second request from restarting a running countdown; timerRunning is set on each
        // tick and cleared in onFinish.
        if(!timerRunning){
            downTimer.start();
        }
    }

    /**
     * Counts 60 s in 1 s steps. For example, a tick with 59,000 ms left shows 59 followed by the
     * resend suffix. The button stays unclickable until onFinish restores it with the resend
     * label.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            timerRunning = true;
            btnGetCode.setClickable(false);
            btnGetCode.setText((millisUntilFinished / TIME) + "秒后重发");
        }

        @Override
        public void onFinish() {
            timerRunning = false;
            btnGetCode.setClickable(true);
            btnGetCode.setText("重新发送");
        }
    };
    private boolean timerRunning = false;

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity goes away, and the receiver registered in
        // onCreate is released.
        mPresenter.onDetach();

        unRegisterSMSBroadcastReceiver();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        isMian = getIntent().getBooleanExtra("MAIN", false);
        // A missing LOGIN_TYPE extra yields -1.
        login_type = getIntent().getIntExtra("LOGIN_TYPE", -1);

        // 0 selects password login and 1 SMS login; any other value, including -1, keeps the
        // field's starting value of password login.
        switch (login_type) {
            case 0:
                currentLoginType = DataManager.LoginType.LOGIN_TYPE_PWD;
                break;
            case 1:
                currentLoginType = DataManager.LoginType.LOGIN_TYPE_SMS;
                break;
        }

        // Runs even when no case matched, so the presenter always lays out the form for the
        // starting mode.
        setCurrentLoginType(currentLoginType);
    }

    private void SMSMessageListener() {
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Integer.MAX_VALUE is the highest priority an IntentFilter can hold, so this receiver is
        // ordered ahead of lower-priority receivers of the broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);

        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                if (!StringUtils.isEmpty(message)) {
                    String codeFlag = "验证码";
                    // Example: in a 20-character message with the marker at index 5, the marker's
                    // 3 characters give start 8, and characters 8 to 11 become the code. With the
                    // marker at 15, start is 18 and 22 > 20, so nothing is filled. A missing
                    // marker gives -1 and fails the first test.
                    int flagIndex = message.indexOf(codeFlag);
                    int start = flagIndex + codeFlag.length();
                    // 验证码为标志后面的4位字符
                    if (flagIndex >= 0 && start + 4 <= message.length()) {
                        String validateCode = message.substring(start, start + 4);
                        mSmsCodeEditText.setText(validateCode);
                    }
                }
            }
        });
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the catch lets onDestroy continue in that case.
     */
    private void unRegisterSMSBroadcastReceiver() {
        try {
            if (mSMSBroadcastReceiver != null) {
                this.unregisterReceiver(mSMSBroadcastReceiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * One-second countdown built from chained AsyncTasks: each task sleeps off the UI thread, then
     * starts the next one from onPostExecute until time reaches zero.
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
                    // Waits one TIME period (1000 ms); the empty string returned is not used.
                    Thread.sleep(TIME);
                } catch (InterruptedException e) {
                }
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Example: time 60 becomes 59, the button shows 59 with the resend suffix, and
                // another task is started. After 60 runs, time hits 0, is reset to 60 and the
                // button is unlocked.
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

    @Override
    public void onDetachedFromWindow() {
        // Stops the ticks so they no longer update btnGetCode after the window is detached.
        downTimer.cancel();
        super.onDetachedFromWindow();
    }
}
