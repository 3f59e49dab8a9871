/*
 * Presenter contract for registration: request an SMS code for a phone, and submit registration
 * with device id, phone, hashed password and code.
 */
package pelberex.epay.app.android.ui.register;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.MvpPresenter;

public interface RegisterMvpPresenter<V extends RegisterMvpView> extends MvpPresenter<V> {
    void onGetSmsCodeClick(DataManager.SmsCodeType smsCodeType, String phone);
    void onRegisterClick(String cpp_id, String device_no, String phone, String password, String sms_code);
}
