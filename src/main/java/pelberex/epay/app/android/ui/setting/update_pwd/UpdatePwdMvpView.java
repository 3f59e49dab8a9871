/*
 * View contract adding only a request to open the login screen.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import app.android.framework.mvp.ui.base.MvpView;

public interface UpdatePwdMvpView extends MvpView {

    void openLoginActivity();

}
