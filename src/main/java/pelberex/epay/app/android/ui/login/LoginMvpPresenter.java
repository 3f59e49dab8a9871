/*
 * Actions LoginActivity forwards: submitting the form, opening registration, switching between
 * password and SMS login, and requesting an SMS code for a phone number. Implementations reply
 * through LoginMvpView.
 */
package pelberex.epay.app.android.ui.login;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

/**
 * 登录接口
 *
 */

@PerActivity
public interface LoginMvpPresenter<V extends LoginMvpView> extends MvpPresenter<V> {

    /**
     * LoginActivity passes the typed phone and SMS text as entered, and the password value from
     * DeviceUtil.toMD5, which is null if that failed.
     */
    void onServerLoginClick(DataManager.LoginType loginType,
                            String cpp_id,
                            String device_no,
                            String phone,
                            String password,
                            String sms_code);

    void onRegisterButtonClick();

    void onSmsCodeLoginClick(DataManager.LoginType loginType);

    void onGetSmsCodeClick(DataManager.SmsCodeType codeType, String phone);
}
