/*
 * Loads the recharge config for the wallet screen. onViewPrepared shows loading and requests the
 * config with the stored access token, subscribing on the io scheduler and delivering on the ui
 * scheduler. The subscription is tracked in the shared composite disposable. A success flag sends
 * the content to updateContent; a false flag or a thrown error hides loading and passes ApiError
 * or ANError instances to handleApiError.
 */
package pelberex.epay.app.android.ui.recharge.wallet;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.RechargeConfigResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletPresenter<V extends WalletMvpView> extends BasePresenter<V>
        implements WalletMvpPresenter<V> {
    @Inject
    public WalletPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerRechargeConfigApiCall(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RechargeConfigResponse>() {
                    @Override
                    public void accept(RechargeConfigResponse response) throws Exception {
                        // Logs the whole response under a label before the success flag is
                        // checked, so failures are logged too.
                        JsonParse.beanToString("---充值页面,请求充值信息---", response);
                        if (response.getSuccess()) {
                            // The view can detach while the request is in flight, so each branch
                            // checks before touching it and returns without hiding loading.
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().hideLoading();
                            getMvpView().updateContent(response.getContent());
                        } else {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().hideLoading();

                            // A failed response reaches handleApiError only when the response
                            // object is itself an ApiError; otherwise only the loading indicator
                            // is hidden.
                            if (response instanceof ApiError) {
                                ApiError apiError = (ApiError) response;
                                handleApiError(apiError);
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
                        // handle the error here
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }
}
