/*
 * Reset-screen callbacks: close the screen, set code-button state, start the resend countdown.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

import app.android.framework.mvp.ui.base.MvpView;

public interface ForgetPwdMvpView extends MvpView {
    void openLoginActivity();

    void setSmsCodeButtonState(boolean isClick);

    void showTimesTask();
}
