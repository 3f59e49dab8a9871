/*
 * Fetches the user's personal info and performs logout for a PersionInfoMvpView. Both calls read
 * the stored access token and run the request on the io scheduler. Results are delivered on the ui
 * scheduler, and each subscription is added to the shared CompositeDisposable. Every result
 * handler checks isViewAttached before it touches the view, so a response that arrives after
 * detach is dropped, loading indicator included.
 */
package pelberex.epay.app.android.ui.persional;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.LoginOutResponse;
import app.android.framework.mvp.data.network.model.PersionInfoResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PersionInfoPresenter<V extends PersionInfoMvpView> extends BasePresenter<V>
        implements PersionInfoMvpPresenter<V> {


    @Inject
    public PersionInfoPresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void persionInfoRequest() {
        // showLoading is called without an attached check, so this must only be called while a
        // view is attached.
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager()
                .doServerPersionInfoApiCall(token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<PersionInfoResponse>() {
                    @Override
                    public void accept(PersionInfoResponse response) throws Exception {
                        // Logs the whole response under a fixed label before it is checked.
                        JsonParse.beanToString("---个人信息---", response);
                        // On success the content is passed on even when null; showPersionInfo
                        // ignores a null content.
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showPersionInfo(response.getContent());
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // An unsuccessful response is sent to handleApiError only if it is
                                // an ApiError; otherwise loading is hidden and nothing else is
                                // shown.
                                if (response instanceof ApiError) {
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // Network errors of type ANError are passed on; other throwables get a
                            // general message.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            } else {
                                // Any throwable that is not an ANError shows a fixed retry-later
                                // message instead.
                                getMvpView().onError("请求失败，请稍后重试");
                            }
                        }
                    }
                }));

    }

    @Override
    public void logout() {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager()
                .doServerLogoutApiCall(token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LoginOutResponse>() {
                    @Override
                    public void accept(LoginOutResponse response) throws Exception {
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // Clears stored user info, using empty strings, the logout login
                                // type and -1 for both numeric fields, before leaving for the
                                // login screen.
                                getDataManager()
                                        .updateUserInfo("",
                                                DataManager.LoginType.LOGIN_TYPE_LOGOUT,
                                                "", -1, -1);
                                getMvpView().skipLoginActivity();
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                if (response instanceof ApiError) {
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // Unlike the info request, a throwable that is not an ANError only
                            // hides loading and shows no message.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));

    }

}
