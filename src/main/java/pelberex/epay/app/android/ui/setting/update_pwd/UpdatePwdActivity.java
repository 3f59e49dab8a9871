/*
 * Shows the change-password screen with old, new and confirm fields, hashes each entry and hands
 * the three hashes to an injected UpdatePwdMvpPresenter. The presenter is attached in onCreate and
 * detached in onDestroy. openLoginActivity is the one callback this view adds to the MvpView
 * contract.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.ClearEditText;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.utils.DeviceUtil;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class UpdatePwdActivity extends BaseActivity
        implements UpdatePwdMvpView {

    @BindView(R.id.et_password_old)
    ClearEditText mOldPasswordEditText;
    @BindView(R.id.et_password)
    ClearEditText mPasswordEditText;
    @BindView(R.id.et_password2)
    ClearEditText mPassword2EditText;

    @Inject
    UpdatePwdMvpPresenter<UpdatePwdMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind so the bound views exist. Injection comes
        // before onAttach so mPresenter is not null when it is attached. The unbinder is handed to
        // the base class.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(UpdatePwdActivity.this);
        initTitleBuilder();
    }

    private void initTitleBuilder() {
        // Hides the title divider, sets the title text, and makes the left title control finish
        // this activity.
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText("修改密码")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Intent for starting this screen; it carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, UpdatePwdActivity.class);
    }

    @Override
    protected void setUp() {

    }

    @OnClick(R.id.btnSure)
    void onSubmitClick(View v) {
        DeviceUtil.getUniqueId(this);
        // Passwords are submitted as MD5 hashes; a failed hash leaves the value null.
        String password_old = null;
        try {
            password_old = DeviceUtil.toMD5(mOldPasswordEditText.getText().toString());
        } catch (NoSuchAlgorithmException e) {
        }
        String password = null;
        try {
            password = DeviceUtil.toMD5(mPasswordEditText.getText().toString());
        } catch (NoSuchAlgorithmException e) {
        }
        String password2 = null;
        try {
            password2 = DeviceUtil.toMD5(mPassword2EditText.getText().toString());
        } catch (NoSuchAlgorithmException e) {
        }
        // The presenter receives hashes, not the typed text, and performs the emptiness checks
        // itself. A null left by a failed hash is reported there as an empty field.
        mPresenter.onSubmitClick(password_old, password, password2);
    }

    @Override
    public void openLoginActivity() {
        // Opens the login screen in password-login mode through the base class overload.
        openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base class tears the activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }

}
