/*
 * Callbacks the splash presenter uses to open the main activity or start the sync service.
 */
package pelberex.epay.app.android.ui.splash;

import app.android.framework.mvp.ui.base.MvpView;

public interface SplashMvpView extends MvpView {
    void openMainActivity();

    void startSyncService();
}
