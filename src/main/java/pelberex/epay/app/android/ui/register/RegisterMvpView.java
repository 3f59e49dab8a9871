/*
 * Callbacks the registration presenter makes: close on success, set the code button state, start
 * the resend countdown.
 */
package pelberex.epay.app.android.ui.register;

import app.android.framework.mvp.ui.base.MvpView;

public interface RegisterMvpView extends MvpView {
    void openLoginActivity();
    void setSmsCodeButtonState(boolean enabled);
    void showTimesTask();
}
