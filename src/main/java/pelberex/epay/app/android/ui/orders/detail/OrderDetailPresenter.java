package pelberex.epay.app.android.ui.orders.detail;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Loads one order for the detail screen. getOrderDetailData shows a loading state and fetches the
 * order using the stored access token on the io scheduler. It then handles the result on the ui
 * scheduler. A successful response goes to showOrderDetail. A failed response or a thrown error
 * hides the loading state and reaches handleApiError only when it has the matching error type. The
 * subscription joins the shared CompositeDisposable so it is disposed along with the presenter's
 * others.
 */
public class OrderDetailPresenter<V extends OrderDetailMvpView> extends BasePresenter<V>
        implements OrderDetailMvpPresenter<V> {

    @Inject
    public OrderDetailPresenter(DataManager dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getOrderDetailData(int order_id) {
        // Unlike the callbacks, this call does not check isViewAttached, so the view must already
        // be attached, as OrderDetailActivity does by calling onAttach before setUp.
        getMvpView().showLoading();


        // The token is read once on the calling thread and sent as it is; the request runs
        // whatever value the data manager holds at that moment.
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager()
                .doServerOrderDetailApiCall(order_id,token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                //订单详情
                .subscribe(new Consumer<OrderDetailResponse>() {
                    @Override
                    public void accept(OrderDetailResponse response) throws Exception {

                        JsonParse.beanToString("---订单详情---",response);

                        /**
                         * 服务端有响应信息
                         */
                        if(response.getSuccess()) {

                            // The reply can arrive after the activity has detached, so each branch
                            // checks attachment first and drops the result if no view is present.
                            if(isViewAttached()) {
                                getMvpView().hideLoading();

                                /**
                                 * 显示订单详情
                                 */
                                getMvpView().showOrderDetail(response.getContent());

                            }
                        } else {

                            /**
                             * 服务端返回错误信息
                             */
                            if(isViewAttached()) {
                                getMvpView().hideLoading();

                                // Only a response that is also an ApiError is passed to
                                // handleApiError; any other failed response ends quietly after the
                                // loading state is hidden.
                                if(response instanceof ApiError){
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        /**
                         * 请求服务端请失败
                         */
                        if(isViewAttached()) {
                            getMvpView().hideLoading();
                            // A throwable that is not an ANError only hides the loading state and
                            // shows no error.
                            if(throwable instanceof ANError){
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                })
        );

    }


}
