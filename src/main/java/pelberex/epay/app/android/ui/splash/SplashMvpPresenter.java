/*
 * Declares the splash screen presenter, which adds a login token refresh that takes cpp_no and
 * device_no.
 */
package pelberex.epay.app.android.ui.splash;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

@PerActivity
public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {
    void doLoginTokenRefresh(String cpp_no,String device_no);

}
