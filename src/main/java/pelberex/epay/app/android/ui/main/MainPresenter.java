/*
 * Drives the main screen. Drawer option clicks close the drawer and open the matching screen,
 * while server calls for notices, ads, logout, token refresh and version checks go through the
 * DataManager. Each call subscribes on the io scheduler, delivers on the ui scheduler and is added
 * to the shared CompositeDisposable, and each result handler returns early when no view is
 * attached. Startup follows an order: refreshLoginToken either asks the view to check the token or
 * goes straight to checkVersion, and doLoginTokenRefresh stores the new token before asking for
 * checkVersion. These methods share state through the phone, token and login type held in the
 * DataManager.
 */
package pelberex.epay.app.android.ui.main;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.LoginResponse;
import app.android.framework.mvp.data.network.model.LogoutResponse;
import app.android.framework.mvp.data.network.model.RecommandAdRequest;
import app.android.framework.mvp.data.network.model.RecommandNoticeRequest;
import app.android.framework.mvp.data.network.model.RecommendAdResponse;
import app.android.framework.mvp.data.network.model.RecommendNoticeResponse;
import app.android.framework.mvp.data.network.model.VersionResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.MyLog;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V>
        implements MainMvpPresenter<V> {
    private static final String TAG = "MainPresenter";

    /**
     * The injected dependencies go to BasePresenter, and the methods below reach them through
     * getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public MainPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Runs only while a view is attached, unlike the drawer handlers below. The phone update is
     * sent only when a stored phone exists and is non-empty, and the nickname update is gated by
     * the same check.
     */
    @Override
    public void onNavMenuCreated() {
        if (isViewAttached()) {
            getMvpView().updateAppVersion();

            String currentUserPhone = getDataManager().getCurrentUserPhone();
            if (currentUserPhone != null && !currentUserPhone.isEmpty()) {
                getMvpView().updateUserPhone(currentUserPhone);
            }

            getDataManager().getCurrentUserPhone();
            if (currentUserPhone != null && !currentUserPhone.isEmpty()) {
                getMvpView().updateNickName("张三");
            }
        }
    }

    /**
     * Each drawer handler closes the drawer before opening its target. None of them checks for an
     * attached view, so they must only run while the view is attached.
     */
    @Override
    public void onDrawerRateUsClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().showRateUsDialog();
    }

    @Override
    public void onDrawerMyFeedClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().openMyFeedActivity();
    }

    @Override
    public void onDrawerOptionPersonInfoClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().openPersonInfoActivity();
    }

    @Override
    public void onDrawerOptionCardManageClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().openCardManageActivity();
    }

    @Override
    public void onDrawerOptionAgreementClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().openAgreementActivity();
    }

    @Override
    public void onDrawerOptionManualClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().openManualActivity();
    }

    @Override
    public void onDrawerOptionAboutClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().openAboutActivity();
    }

    @Override
    public void onDrawerOptionSettingClick() {
        getMvpView().closeNavigationDrawer();
        getMvpView().showSettingActivity();
    }

    @Override
    public void requestRecommendNotice(String cpp_id) {

        MyLog.print("---requestRecommendNotice---");

        // The request pairs the literal 5 with the given cpp_id.
        RecommandNoticeRequest recommandNoticeRequest = new RecommandNoticeRequest(5,cpp_id);
        // Adding the subscription to the CompositeDisposable means clearing or disposing that
        // composite cancels the request, and its handlers then never run.
        getCompositeDisposable().add(getDataManager()
                .doServerRecommendNoticeApiCall(recommandNoticeRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RecommendNoticeResponse>() {
                    @Override
                    public void accept(RecommendNoticeResponse response) throws Exception {

                        JsonParse.beanToString("---MainActivity---requestRecommendNotice---", response);

                        // On success the content list goes to the view. On a failed reply, only a
                        // response object that is itself an ApiError is passed to handleApiError;
                        // otherwise the failure just hides the loading indicator.
                        if (response.getSuccess()) {
                            // The reply can arrive after the view has detached, so the check is
                            // done inside the handler, and the early return skips every view call.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            getMvpView().showRecommendNotice(response.getContent());

                        } else {

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            if (response instanceof ApiError) {
                                ApiError error = (ApiError) response;

                                MyLog.print("---requestRecommendNotice---ApiError---" + error.getErr_msg() + "---getErr_code---" + error.getErr_code());
                                handleApiError(error);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport failures: only an ANError is passed to handleApiError and logged,
                    // and any other Throwable just hides the loading indicator.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                            MyLog.print("---requestRecommendNotice---Throwable---" + error.getErrorCode() + "---getErrorDetail---" + error.getErrorDetail() + "---getErrorBody---" + error.getErrorBody());
                        }
                    }
                })
        );
    }

    /**
     * Follows the same flow as requestRecommendNotice, but with an ad request and showRecommendAd.
     * The success flag is logged before the attach check, so it is logged even after the view has
     * gone.
     */
    @Override
    public void requestRecommendAd(String cpp_id) {

        MyLog.print("---requestRecommendAd---");

        RecommandAdRequest recommandAdRequest = new RecommandAdRequest(5,cpp_id);
        getCompositeDisposable().add(getDataManager()
                .doServerAdApiCall(recommandAdRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RecommendAdResponse>() {
                    @Override
                    public void accept(RecommendAdResponse response) throws Exception {

                        MyLog.print("---requestRecommendAd---response.getSuccess()---" + response.getSuccess());

                        if (response.getSuccess()) {

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            getMvpView().showRecommendAd(response.getContent());

                        } else {

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            if (response instanceof ApiError) {
                                ApiError error = (ApiError) response;

                                handleApiError(error);
                                MyLog.print("---requestRecommendAd---ApiError---" + error.getErr_msg() + "---getErr_code---" + error.getErr_code());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                            MyLog.print("---requestRecommendNotice---Throwable---" + error.getErrorCode() + "---getErrorDetail---" + error.getErrorDetail() + "---getErrorBody---" + error.getErrorBody());
                        }
                    }
                })
        );
    }

    /**
     * showLoading runs before the request with no attach check; whichever handler fires hides the
     * loading indicator only if the view is still attached.
     */
    @Override
    public void onDrawerOptionLogoutClick() {

        getMvpView().showLoading();

        MyLog.print("---onDrawerOptionLogoutClick---");

        getCompositeDisposable().add(getDataManager()
                .doLogoutApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LogoutResponse>() {
                    @Override
                    public void accept(LogoutResponse response) throws Exception {

                        MyLog.print("---onDrawerOptionLogoutClick---response.getSuccess()---" + response.getStatusCode() + "---getMessage---" + response.getMessage());
                        // The local session is cleared on any response, attached or not. The
                        // response status is logged but never checked, so any response counts as
                        // logged out.
                        getDataManager().setUserAsLoggedOut();
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // The login screen always opens in password mode, however the user had
                        // signed in.
                        getMvpView().openLoginActivity(DataManager.LoginType.LOGIN_TYPE_PWD);
                    }
                }, new Consumer<Throwable>() {
                    // On a transport failure the stored session is not cleared and no login screen
                    // opens, so the user stays logged in locally.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                            MyLog.print("---onDrawerOptionLogoutClick---Throwable---" + error.getErrorCode() + "---getErrorDetail---" + error.getErrorDetail() + "---getErrorBody---" + error.getErrorBody());
                        }
                    }
                })
        );
    }

    /**
     * The phone and token are read from storage before the request. The phone is final so the
     * success handler can store it again with the new token.
     */
    @Override
    public void doLoginTokenRefresh(String cpp_no, String dev_no) {

        final String phone = getDataManager().getCurrentUserPhone();
        String token = getDataManager().getAccessToken();

        MyLog.print("---doLoginTokenRefresh---");

        getCompositeDisposable().add(getDataManager()
                .doServerLoginTokenRefreshApiCall(cpp_no, phone, dev_no, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse response) throws Exception {

                        // A refreshed session is always recorded with the password login type,
                        // whatever type was stored before.
                        DataManager.LoginType loginType = DataManager.LoginType.LOGIN_TYPE_PWD;

                        MyLog.print("---doLoginTokenRefresh---" + response.toString());
                        MyLog.print("---doLoginTokenRefresh---response.getSuccess()---" + response.getSuccess());

                        if (response.getSuccess()) {

                            // This runs before the attach check, so the new token, expiry and
                            // timestamp are kept even if the view has already gone.
                            getDataManager().updateUserInfo(
                                    response.getContent().getAccess_token(),
                                    loginType,
                                    phone,
                                    response.getContent().getExpires_in(),
                                    response.getContent().getTimestamp());

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            getMvpView().checkVersion();
                        } else {

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            if (response instanceof ApiError) {
                                ApiError error = (ApiError) response;

                                handleApiError(error);
                                MyLog.print("---doLoginTokenRefresh---Throwable---" + error.getErr_msg() + "---getErr_code---" + error.getErr_code());
                            }

                            // A successful reply and a failed reply both end in checkVersion, so
                            // the version check follows the refresh either way. A transport error
                            // in the handler below only hides loading and never reaches
                            // checkVersion.
                            getMvpView().checkVersion();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                            MyLog.print("---doLoginTokenRefresh---Throwable---" + error.getErrorCode() + "---getErrorDetail---" + error.getErrorDetail() + "---getErrorBody---" + error.getErrorBody());

                        }
                    }
                })
        );
    }

    /**
     * Password and SMS logins go through checkLoginToken on the view, while any other stored type
     * skips the token step and goes straight to checkVersion. The view is called without an attach
     * check.
     */
    @Override
    public void refreshLoginToken() {
        if (getDataManager().getCurrentUserLoginType() == DataManager.LoginType.LOGIN_TYPE_PWD.getLoginType()
                || getDataManager().getCurrentUserLoginType() == DataManager.LoginType.LOGIN_TYPE_SMS.getLoginType()) {
            MyLog.print("---");
            getMvpView().checkLoginToken();
        } else {
            getMvpView().checkVersion();
        }
    }

    /**
     * The three version strings are passed unchanged to the server call. On success the content
     * goes to versionUpdate, an unsuccessful reply only hides the loading indicator, and an
     * ANError goes to handleApiError.
     */
    @Override
    public void requestCheckVersion(String program_no, String client_version, String patch_version) {

        getCompositeDisposable().add(getDataManager()
                .doServerVersionUpdateApiCall(program_no, client_version, patch_version)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<VersionResponse>() {
                    @Override
                    public void accept(VersionResponse response) throws Exception {

                        JsonParse.beanToString("---检查新版本---", response);

                        if (response.getSuccess()) {
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                            getMvpView().versionUpdate(response.getContent());

                        } else {

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            if (response instanceof ApiError) {
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        if (throwable instanceof ANError) {
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                            MyLog.print("---requestCheckVersion---Throwable---" + error.getErrorCode() + "---getErrorDetail---" + error.getErrorDetail() + "---getErrorBody---" + error.getErrorBody());

                        }
                    }
                })
        );
    }
}
