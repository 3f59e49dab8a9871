package pelberex.epay.app.android.ui.persional;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

/**
 * 个人信息
 */
@PerActivity
public interface PersionInfoMvpPresenter<V extends PersionInfoMvpView> extends MvpPresenter<V> {
    /**
     * 个人信息
     */
    void persionInfoRequest();

    /**
     * 登出账号
     */
    void logout();
}
