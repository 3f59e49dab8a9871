/*
 * Declares the actions the main screen's presenter offers: token refresh, version check, drawer
 * option handling, and loading recommended notices and ads, all tied to a view of type
 * MainMvpView.
 */
package pelberex.epay.app.android.ui.main;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

@PerActivity
public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {

    void refreshLoginToken();

    /**
     * Takes the two identifiers that the refresh call sends along with the stored phone and token.
     */
    void doLoginTokenRefresh(String cpp_no, String dev_no);

    void requestCheckVersion(String program_no, String client_version, String patch_version);

    void onNavMenuCreated();

    void onDrawerOptionLogoutClick();

    void onDrawerRateUsClick();

    void onDrawerMyFeedClick();

    void onDrawerOptionPersonInfoClick();

    void onDrawerOptionCardManageClick();

    void onDrawerOptionAgreementClick();

    void onDrawerOptionManualClick();

    void onDrawerOptionAboutClick();

    void onDrawerOptionSettingClick();

    void requestRecommendNotice(String cpp_id);

    void requestRecommendAd(String cpp_id);
}
