/*
 * Callbacks the login presenter drives on LoginActivity: showing or hiding inputs, setting the
 * mode, navigating onward and starting the resend countdown.
 */
package pelberex.epay.app.android.ui.login;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.MvpView;

public interface LoginMvpView extends MvpView {

    void setCurrentLoginType(DataManager.LoginType loginType);

    void showSmsCodeView();

    void hideSmsCodeView();

    void showPasswordView();

    void hidePasswordView();

    void openMainActivity();

    void openRegistActivity();

    void showTimesTask();
}
