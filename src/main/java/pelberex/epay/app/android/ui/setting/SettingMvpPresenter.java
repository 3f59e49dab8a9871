/*
 * Settings presenter contract: starts a server version check from package, version and
 * patch-version strings.
 */
package pelberex.epay.app.android.ui.setting;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface SettingMvpPresenter<V extends SettingMvpView> extends MvpPresenter<V> {

    void requestCheckVersion(String package_name, String client_version, String client_patch_version);
}
