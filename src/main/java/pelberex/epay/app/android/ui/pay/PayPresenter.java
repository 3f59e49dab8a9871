/*
 * Turns each pay screen request into one network call through the data manager and reports the
 * outcome to the attached view. Each request method except setWXAppID shows the loader and reads
 * the stored access token. It then subscribes to the call on the io scheduler, observes it on the
 * ui scheduler and adds the subscription to the shared composite disposable. Both callbacks act
 * only if the view is still attached: a successful response hands its content to the view, and a
 * failed response or thrown error goes to handleApiError only when it has the expected error type.
 */
package pelberex.epay.app.android.ui.pay;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.CreateOrderResponse;
import app.android.framework.mvp.data.network.model.OpenCardOrderRequest;
import app.android.framework.mvp.data.network.model.OpenCardOrderStateResponse;
import app.android.framework.mvp.data.network.model.RechargeOrderRequest;
import app.android.framework.mvp.data.network.model.RechargeOrderStateResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.AppLogger;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PayPresenter<V extends PayMvpView> extends BasePresenter<V> implements PayMvpPresenter<V> {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * All three collaborators go straight to BasePresenter, and the methods reach them through its
     * getters.
     */
    @Inject
    public PayPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void ceateOpenCardOrder(String cpp_id, String tpp_id) {
        // Unlike the callbacks, this call has no isViewAttached check, so a view must already be
        // attached when this method is invoked.
        getMvpView().showLoading();
        // The token is read once, on the calling thread, and sent with this one request.
        String token = getDataManager().getAccessToken();
        OpenCardOrderRequest openCardOrderRequest = new OpenCardOrderRequest(tpp_id);
        // subscribeOn io runs the call off the main thread; observeOn ui brings both callbacks
        // back to the main thread, where the view may be touched.
        getCompositeDisposable().add(getDataManager().doCreateOpenCardOrderApiCall(openCardOrderRequest, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse response) throws Exception {
                        AppLogger.d(TAG, response);
                        // getSuccess is the server's own flag, so a response that arrives with no
                        // error can still be a failure.
                        if (response.getSuccess()) {
                            // If the view detached while the call was in flight, the result is
                            // dropped and nothing on screen changes.
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().toPay(response.getContent());
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // Only a failed response that is also an ApiError is reported; any
                                // other failed response just hides the loader with no message.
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
                        // Errors from the call end up here, and so do exceptions thrown by the
                        // success callback, which RxJava routes to this consumer.
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // Only ANError, the networking library's error type, is passed on; any
                            // other throwable only hides the loader.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as ceateOpenCardOrder, but the caller supplies the whole request body.
     */
    @Override
    public void ceateRechargeOrder(RechargeOrderRequest orderRequest) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager().doCeateRechargeOrderApiCall(orderRequest, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse response) throws Exception {
                        // Logs the full response through JsonParse with a fixed label, where the
                        // other methods use AppLogger.
                        JsonParse.beanToString("---支付页面---提交订单返回---", response);
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().toPay(response.getContent());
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
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    /**
     * Only stores the app id in the data manager; there is no network call, loader or view update.
     */
    @Override
    public void setWXAppID(String app_id) {
        getDataManager().setWXAppID(app_id);
    }

    @Override
    public void queryOpenCardOrderState() {
        // The call takes only the token, so the server looks up the open-card order from the token
        // alone.
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager().doServerOpenCardOrderStateApiCall(token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OpenCardOrderStateResponse>() {
                    @Override
                    public void accept(OpenCardOrderStateResponse response) throws Exception {
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showOpenCardOrderResult(response.getContent());
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                if(response instanceof ApiError) {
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
                            if(throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    @Override
    public void queryRechargeOrderState(int order_id) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        // order_id is sent as given, with no range or existence check here.
        getCompositeDisposable().add(getDataManager().doServerRechargeOrderStateApiCall(order_id, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RechargeOrderStateResponse>() {
                    @Override
                    public void accept(RechargeOrderStateResponse response) throws Exception {
                        // Logs only the success flag, not the whole response.
                        AppLogger.d(TAG, response.getSuccess());
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showRechargeOrderResult(response.getContent());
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
                            if(throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    /**
     * Pays again for an existing order. The call returns the same response type as order creation,
     * so a success goes through the same toPay path.
     */
    @Override
    public void againOrderPay(String tpp_id,int order_id) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager().doServerOrderPayApiCall(tpp_id,order_id,token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CreateOrderResponse>() {
                    @Override
                    public void accept(@NonNull CreateOrderResponse response) throws Exception {
                        // A null response takes the failure branch, and since instanceof is false
                        // for null, only the loader is hidden.
                        if (response!=null && response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().toPay(response.getContent());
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
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Same handling as the other methods: hide the loader, and report only an
                        // ANError.
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }
}
