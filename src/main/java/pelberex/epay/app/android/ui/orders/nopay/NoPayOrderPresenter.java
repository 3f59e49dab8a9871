/*
 * Loads a paged list of orders filtered by a pay state, keeps the rows loaded so far, and serves
 * cancel, card-state and order-detail requests for single orders. Every request shows the loading
 * indicator, runs its DataManager call on the io scheduler, delivers the result on the ui
 * scheduler and adds its subscription to the shared CompositeDisposable. List loads come in three
 * kinds: 0 is the first load, 1 is a refresh and 2 is a load-more. The kind picks how setData
 * merges rows on success and how loadFailed recovers on failure. onViewCreate must run first,
 * because it sets the pay state that every list request sends.
 */
package pelberex.epay.app.android.ui.orders.nopay;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.OrderCancelResponse;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.data.network.model.OrdersRequest;
import app.android.framework.mvp.data.network.model.OrdersResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.ui.orders.OrderPayState;
import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 未支付订单
 */
public class NoPayOrderPresenter<V extends NoPayOrderMvpView> extends BasePresenter<V> implements NoPayOrderMvpPresenter<V> {

    /**
     * Rows from every page loaded so far. The same list instance is handed to setListData each
     * time, so it is refilled in place rather than replaced.
     */
    private List<OrdersResponse.Content.Data> mListData = new ArrayList<>();
    /**
     * Zero-based index of the page to request. It is kept in step with page size 20 by onLoadMore,
     * onRefresh and loadFailed.
     */
    private int mCurrentPage = 0;
    /**
     * Starts at 1, so a load-more before any response arrives moves the counter to 1, hits the
     * bound and loads nothing. After that it is overwritten by each successful list response.
     */
    private int total_pages = 1;
    /**
     * Set only by onViewCreate, and passed unchanged to every OrdersRequest.
     */
    private int orderPayState; // 订单状态

    @Inject
    public NoPayOrderPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * requestDataType is captured by both callbacks, so the response is merged or rolled back
     * according to the kind of load that started it.
     */
    public void loadData(final int requestDataType) {

        getMvpView().showLoading();

        // The page size here, 20, is the same divisor that loadFailed uses to rebuild the page
        // counter after a failed refresh.
        final OrdersRequest ordersRequest = new OrdersRequest(orderPayState, mCurrentPage, 20);

        getCompositeDisposable().add(getDataManager()
                .doServerOrdersApiCall(ordersRequest, getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrdersResponse>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull OrdersResponse response) throws Exception {

                        JsonParse.beanToString("---未支付订单列表---", response);

                        // A successful response is applied only while a view is attached. If the
                        // view has gone, the rows and total_pages stay as they were.
                        if (response != null && response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // total_pages is updated before the rows are merged, so the next
                                // onLoadMore checks against the server's latest count.
                                total_pages = response.getContent().getTotalPages();
                                List<OrdersResponse.Content.Data> data = response.getContent().getData();
                                setData(requestDataType, data);
                            }
                        } else if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // A non-success response that is not an ApiError only hides the
                            // loading indicator. No failure path runs and no refresh or load-more
                            // indicator is ended.
                            if (response instanceof ApiError) {
                                loadFailed(requestDataType);
                                ApiError apiError = (ApiError) response;
                                handleApiError(apiError);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        // Only ANError failures reach loadFailed and handleApiError. Any other
                        // throwable just hides the loading indicator.
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (throwable instanceof ANError) {
                                loadFailed(requestDataType);
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    /**
     * Asks the server to move one order to the cancel status. On success the view updates its row
     * through the order id, while mListData here is left unchanged.
     */
    @Override
    public void cancelOrder(final int order_id) {
        getMvpView().showLoading();

        // The status sent is the cancel value taken from OrderPayState, not the presenter's
        // current list filter.
        final int order_status = OrderPayState.ORDER_PAY_STATE_CANCEL.getOrderPayState();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager()
                .doServerOrderCancelApiCall(order_id, order_status, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrderCancelResponse>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull OrderCancelResponse response) throws Exception {

                        JsonParse.beanToString("---待支付订单列表---取消订单---", response);

                        if (response != null && response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().cancelOrderRefreshItem(order_id);
                            }
                        } else if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (response instanceof ApiError) {
                                ApiError apiError = (ApiError) response;
                                handleApiError(apiError);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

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
     * Type 0 replaces the rows and leaves the first-load page state. Type 1 replaces the rows and
     * ends the refresh. Type 2 appends the rows and ends the load-more. Any other value changes
     * nothing.
     */
    private void setData(final int requestDataType, List<OrdersResponse.Content.Data> data) {
        switch (requestDataType) {
            case 0:
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                // This undoes the setPageState(true) from onViewCreate, and only a successful
                // first load does so.
                getMvpView().setPageState(false);
                getMvpView().onRefreshComplete();

                break;

            case 1:
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onRefreshComplete();
                break;

            case 2:
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    /**
     * A failed first load hides the list; a failed refresh or load-more only ends its indicator,
     * and a failed load-more steps the counter back so the next one asks for the same page.
     */
    private void loadFailed(final int requestDataType) {
        switch (requestDataType) {
            case 0:
                getMvpView().onInitLoadFailed();
                break;

            case 1:
                // The pages shown stay, so the next load-more asks for the one after them.
                mCurrentPage = (mListData.size() - 1) / 20;
                getMvpView().onRefreshComplete();
                break;

            case 2:
                mCurrentPage--;
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    /**
     * Stores the pay state for all later list requests and starts from page 0 as a first load
     * (type 0).
     */
    @Override
    public void onViewCreate(int currentPayState) {

        getMvpView().setPageState(true);
        orderPayState = currentPayState;
        mCurrentPage = 0;
        loadData(0);
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 0. If it fails, loadFailed rebuilds the counter from the
        // rows still shown.
        mCurrentPage = 0;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the bound check and is not rolled back at the end. Repeated
        // calls there keep growing it, but a refresh resets it.
        mCurrentPage++;

        // Pages are zero-based. With total_pages 3, pages 0, 1 and 2 load, and the call that
        // raises the counter to 3 stops here.
        if (mCurrentPage >= total_pages) {
            getMvpView().showMessage("没有更多啦");
            getMvpView().onLoadMoreComplete();
            return;
        }
        loadData(2);
    }

    /**
     * The order id is not sent with the request. It is only passed on to showCardInfo so the view
     * can connect the card state to that order.
     */
    @Override
    public void cardStateRequest(final int order_id) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .getServerMainCardStateApiCall(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CardStateResponse>() {
                    @Override
                    public void accept(CardStateResponse response) throws Exception {

                        // The success test reads the response directly, and the callbacks here
                        // handle success and failure the same way as cancelOrder.
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showCardInfo(response.getContent(), order_id);
                            }
                        } else if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (response instanceof ApiError) {
                                ApiError apiError = (ApiError) response;
                                handleApiError(apiError);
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
     * Fetches the detail of one order by id and hands the response content to
     * showRechargeOrderDetail.
     */
    @Override
    public void rechargeStateRequest(final int order_id) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager()
                .doServerOrderDetailApiCall(order_id, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrderDetailResponse>() {
                    @Override
                    public void accept(OrderDetailResponse response) throws Exception {

                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showRechargeOrderDetail(response.getContent());
                            }
                        } else if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (response instanceof ApiError) {
                                ApiError apiError = (ApiError) response;
                                handleApiError(apiError);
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
}
