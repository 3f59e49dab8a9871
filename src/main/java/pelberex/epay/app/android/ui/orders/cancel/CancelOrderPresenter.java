/*
 * Loads the cancelled-order list page by page, cancels orders, and fetches card state or order
 * detail for payment, reporting each result to the attached view. Each request shows loading, runs
 * on the io scheduler, delivers on the ui scheduler and is kept in the composite disposable, and
 * each callback acts only while the view is attached. List loads share mListData, mCurrentPage and
 * total_pages; a request type of 0, 1 or 2 decides whether setData replaces or appends rows and
 * how loadFailed moves the page counter back.
 */
package pelberex.epay.app.android.ui.orders.cancel;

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

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CancelOrderPresenter<V extends CancelOrderMvpView> extends BasePresenter<V>
        implements CancelOrderMvpPresenter<V> {

    /**
     * Rows gathered across pages: a first load or refresh clears it and load-more appends to it,
     * and the same instance is handed to the view each time.
     */
    private List<OrdersResponse.Content.Data> mListData = new ArrayList<>();
    /**
     * Zero-based page number sent with the next list request.
     */
    private int mCurrentPage = 0;
    /**
     * Page count from the last successful response; it starts at 1, so a load-more before any
     * response stops at once.
     */
    private int total_pages = 1;
    /**
     * Set by onViewCreate and sent with every list request.
     */
    private int orderPayState;
    @Inject
    public CancelOrderPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * A requestDataType of 0 is a first load, 1 a refresh and 2 a load-more. The page size of 20
     * here must match the 20 in loadFailed's page formula.
     */
    public void loadData(final int requestDataType) {
        getMvpView().showLoading();
        OrdersRequest ordersRequest = new OrdersRequest(orderPayState, mCurrentPage,
                20);
        getCompositeDisposable().add(getDataManager()
                .doServerOrdersApiCall(ordersRequest, getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrdersResponse>() {
                    @Override
                    public void accept(@NonNull OrdersResponse response) throws Exception {
                        JsonParse.beanToString("---已取消订单列表---", response);
                        // Only a successful response updates total_pages and the list; on failure
                        // loadFailed steps a load-more's page counter back.
                        if (response != null && response.getSuccess()) {
                            // If the view detached while the request ran, neither the loading
                            // state nor the list is updated.
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                OrdersResponse.Content content = response.getContent();
                                total_pages = content.getTotalPages();
                                List<OrdersResponse.Content.Data> data = content.getData();
                                setData(requestDataType, data);
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // A failed response is reported and rolled back only when it is
                                // also an ApiError; otherwise only the loading indicator is
                                // hidden.
                                if (response instanceof ApiError) {
                                    loadFailed(requestDataType);
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // Only ANError failures roll back paging and are reported; any other
                            // throwable only hides loading.
                            if (throwable instanceof ANError) {
                                loadFailed(requestDataType);
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    @Override
    public void cancelOrder(final int order_id) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        // The cancelled state is passed to the cancel API call along with the order id.
        getCompositeDisposable().add(getDataManager()
                .doServerOrderCancelApiCall(order_id, OrderPayState.ORDER_PAY_STATE_CANCEL.getOrderPayState(), token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrderCancelResponse>() {
                    @Override
                    public void accept(@NonNull OrderCancelResponse response) throws Exception {
                        if (response != null && response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // Tells the view to refresh the row with this id; the list itself
                                // is not reloaded.
                                getMvpView().cancelOrderRefreshItem(order_id);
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

    //设置数据
    private void setData(int requestDataType, List<OrdersResponse.Content.Data> data) {
        // Any type other than 0, 1 or 2 changes nothing.
        switch (requestDataType) {
            case 0://普通模式
                // A first load replaces the rows and shows the list again, which onViewCreate had
                // hidden.
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().setPageState(false);
                getMvpView().onRefreshComplete();
                break;
            case 1://刷新
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onRefreshComplete();
                break;
            case 2://加载更多
                // Load-more appends, so 40 rows plus a page of 20 gives 60.
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    //加载失败
    private void loadFailed(int requestDataType) {
        switch (requestDataType) {
            case 0://普通模式
                // A failed first load hides the list; a failed refresh or load-more only ends its
                // indicator.
                getMvpView().onInitLoadFailed();
                break;
            case 1://刷新
                // The pages shown stay, so the next load-more asks for the one after them.
                mCurrentPage = (mListData.size() - 1) / 20;
                getMvpView().onRefreshComplete();
                break;
            case 2://加载更多
                // Steps the page back so the next load-more asks for the failed page again.
                mCurrentPage--;
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    @Override
    public void onViewCreate(int currentPayState) {
        // Hides the list until setData shows it or onInitLoadFailed keeps it hidden.
        getMvpView().setPageState(true);
        orderPayState = currentPayState;
        mCurrentPage = 0;
        loadData(0);
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 0 but keeps the stored pay state.
        mCurrentPage = 0;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the check: with total_pages 3 and page 2 it becomes 3, and
        // the method shows a message and ends the load-more instead of requesting.
        mCurrentPage++;
        if (mCurrentPage >= total_pages) {
            getMvpView().showMessage("没有更多啦");
            getMvpView().onLoadMoreComplete();
            return;
        }
        loadData(2);
    }

    @Override
    public void cardStateRequest(final int order_id) {
        getMvpView().showLoading();
        // The card-state call sends only the access token; order_id is passed straight on to
        // showCardInfo.
        getCompositeDisposable().add(getDataManager()
                .getServerMainCardStateApiCall(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CardStateResponse>() {
                    @Override
                    public void accept(CardStateResponse response) throws Exception {
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showCardInfo(response.getContent(), order_id);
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

    @Override
    public void rechargeStateRequest(final int order_id) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        // Fetches this order's detail, which showRechargeOrderDetail then uses for the recharge
        // payment.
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
}
