/*
 * Callbacks the presenter uses to show the fetched personal info or to send the user to login.
 */
package pelberex.epay.app.android.ui.persional;

import app.android.framework.mvp.data.network.model.PersionInfoResponse;
import app.android.framework.mvp.ui.base.MvpView;

public interface PersionInfoMvpView extends MvpView {
    /**
     * 登陆页
     */
    void skipLoginActivity();

    /**
     * 显示个人信息
     */
    void showPersionInfo(PersionInfoResponse.Content response);
}
