/*
 * View contract that the settings presenter calls back with the server's version-check content.
 */
package pelberex.epay.app.android.ui.setting;

import app.android.framework.mvp.data.network.model.VersionResponse;
import app.android.framework.mvp.ui.base.MvpView;

public interface SettingMvpView extends MvpView {

    void versionUpdate(VersionResponse.Content content);

}
