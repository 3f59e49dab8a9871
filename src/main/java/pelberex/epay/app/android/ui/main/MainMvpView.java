/*
 * Lists the calls a presenter makes back into the main screen: filling in drawer header details,
 * opening other screens, controlling the drawer, and showing the version, notice and ad results
 * from the server.
 */
package pelberex.epay.app.android.ui.main;

import app.android.framework.mvp.data.network.model.RecommendAdResponse;
import app.android.framework.mvp.data.network.model.RecommendNoticeResponse;
import app.android.framework.mvp.data.network.model.VersionResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {

    void updateAppVersion();

    void updateUserPhone(String phone);

    void updateNickName(String nickname);

    /**
     * Reached either directly from the login type check or after a token refresh reply arrives.
     */
    void checkVersion();

    void showRateUsDialog();

    void openMyFeedActivity();

    void openPersonInfoActivity();

    void openCardManageActivity();

    void openAgreementActivity();

    void openManualActivity();

    void openAboutActivity();

    void showSettingActivity();

    void closeNavigationDrawer();

    void versionUpdate(VersionResponse.Content content);

    void refreshComplete();

    void lockDrawer();

    void unlockDrawer();

    /**
     * Called by the presenter when the stored login type is password or SMS.
     */
    void checkLoginToken();

    void showRecommendNotice(List<RecommendNoticeResponse.Content> contentList);

    void showRecommendAd(List<RecommendAdResponse.Content> contentList);

}
