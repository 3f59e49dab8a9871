/*
 * Reset-screen presenter contract: submit phone, hashed password and SMS code, or request a typed
 * SMS code for a phone.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

@PerActivity
public interface ForgetPwdMvpPresenter<V extends ForgetPwdMvpView> extends MvpPresenter<V> {
    void onSubmitClick(String phone, String password, String smsCode);

    void onGetSmsCodeClick(DataManager.SmsCodeType smsCodeType, String phone);
}
