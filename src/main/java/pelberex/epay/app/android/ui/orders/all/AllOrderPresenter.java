/*
 * Drives an order list filtered by one pay state, paging through it 20 orders per request and
 * keeping the rows loaded so far in mListData, which is handed to the view after every successful
 * page. onViewCreate stores the pay state and runs the first load, onRefresh restarts from page 0,
 * and onLoadMore moves to the next page until total_pages is reached. mCurrentPage and total_pages
 * are shared by onLoadMore, loadData and loadFailed, which rolls the page index back when a
 * request fails. The remaining methods make one-off requests (cancel an order, fetch card state,
 * fetch a recharge order's detail). Every request is subscribed on the io scheduler, observed on
 * the ui scheduler, and added to the shared composite disposable.
 */
package pelberex.epay.app.android.ui.orders.all;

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

public class AllOrderPresenter<V extends AllOrderMvpView> extends BasePresenter<V> implements AllOrderMvpPresenter<V> {

    /**
     * Rows accumulated across pages. The same list instance is passed to the view on every update,
     * so the view sees the presenter's list rather than a snapshot.
     */
    private List<OrdersResponse.Content.Data> mListData = new ArrayList<>();
    /**
     * Set only by onViewCreate and sent as the filter in every list request, so refresh and
     * load-more keep the state chosen at creation.
     */
    private int orderPayState;
    /**
     * Zero-based index of the page to request. It is reset to 0 by onViewCreate and onRefresh,
     * raised by onLoadMore before loading, and rolled back by loadFailed.
     */
    private int mCurrentPage = 0;
    /**
     * Starts at 1, so a load-more before any response raises the page to 1, meets 1 >= 1 and
     * reports there is nothing more. It is replaced by the server's count on each successful page.
     */
    private int total_pages = 1;

    @Inject
    public AllOrderPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * 请求数据
     *
     * @param requestDataType 请求数据类型（0 初始化，1 刷新，2 加载更多）
     */
    public void loadData(final int requestDataType) {
        // Loading is shown before the request starts; every path that reaches an attached view
        // hides it again.
        getMvpView().showLoading();

        // The page size of 20 must match the 20 used in loadFailed to turn the row count back into
        // a page index.
        OrdersRequest ordersRequest = new OrdersRequest(orderPayState, mCurrentPage, 20);

        // The subscription is kept in the composite disposable, so disposing it drops a pending
        // result and neither callback runs.
        getCompositeDisposable().add(getDataManager()
                .doServerOrdersApiCall(ordersRequest, getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrdersResponse>() {
                               @Override
                               public void accept(@NonNull OrdersResponse response) throws Exception {
                                   // Logs the whole response under a label before anything is
                                   // checked.
                                   JsonParse.beanToString("---全部订单列表---", response);

                                   // A null or unsuccessful response is an error. The failure is
                                   // reported only when the response is an ApiError; other
                                   // unsuccessful responses only hide the loading indicator.
                                   if (response != null && response.getSuccess()) {
                                       // If the view detached while the request ran, the result is
                                       // dropped and the list, page index and total are left as
                                       // they were.
                                       if (isViewAttached()) {
                                           getMvpView().hideLoading();
                                           // The total is updated before the rows are applied, so
                                           // the next onLoadMore checks against the server's
                                           // latest count.
                                           total_pages = response.getContent().getTotalPages();
                                           List<OrdersResponse.Content.Data> data = response.getContent().getData();
                                           setData(requestDataType, data);
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getMvpView().hideLoading();
                                           if (response instanceof ApiError) {
                                               // Rolls back the page index and ends this request
                                               // type's indicator before the error itself is
                                               // handled.
                                               loadFailed(requestDataType);
                                               ApiError apiError = (ApiError) response;
                                               handleApiError(apiError);
                                           }
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                    // Only ANError failures are reported as a failed load and go
                                    // to handleApiError. Any other throwable only hides the loading
                                    // indicator.
                                    if (throwable instanceof ANError) {
                                        // Same rollback as for an ApiError response, so a network
                                        // failure on load-more still lets the same page be
                                        // retried.
                                        loadFailed(requestDataType);
                                        ANError anError = (ANError) throwable;
                                        handleApiError(anError);
                                    }
                                }
                            }
                        }
                ));
    }

    @Override
    public void cancelOrder(final int order_id) {
        // Cancel shares the single loading indicator with the list requests; a success or failure
        // with an attached view hides it.
        getMvpView().showLoading();

        String token = getDataManager().getAccessToken();

        // The order is moved to the cancel state taken from OrderPayState instead of being
        // removed.
        getCompositeDisposable().add(getDataManager()
                .doServerOrderCancelApiCall(order_id, OrderPayState.ORDER_PAY_STATE_CANCEL.getOrderPayState(), token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrderCancelResponse>() {
                               @Override
                               public void accept(@NonNull OrderCancelResponse response) throws Exception {
                                   JsonParse.beanToString("---所有订单列表---取消订单---", response);

                                   if (response != null && response.getSuccess()) {
                                       if (isViewAttached()) {
                                           getMvpView().hideLoading();
                                           // Only the one row is refreshed by id in the view;
                                           // mListData and the page state are not reloaded here.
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
                           },
                        new Consumer<Throwable>() {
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
                        }
                ));
    }

    /**
     * 设置数据
     *
     * @param requestDataType 请求数据类型
     * @param data            数据
     */
    private void setData(int requestDataType, List<OrdersResponse.Content.Data> data) {
        // Types 0 and 1 replace the rows and 2 appends them. Any other value leaves the list
        // untouched, although loading has already been hidden.
        switch (requestDataType) {
            case 0:
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                // Clears the page state that onViewCreate set to true, and only after the first
                // load succeeds.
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
                // Pages are appended in arrival order with no check for rows already present.
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    /**
     * 加载失败
     * A failed first load hides the list; a failed refresh or load-more only ends its indicator,
     * and a failed load-more steps the page back so the next one asks for it again.
     *
     * @param requestDataType 请求数据类型
     */
    private void loadFailed(int requestDataType) {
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
                // onLoadMore raised the index before loading, so stepping it back makes the retry
                // ask for the same page: a failed page 3 returns the index to 2, and the next
                // load-more asks for 3 again.
                mCurrentPage--;
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    /**
     * 初始化界面
     *
     * @param currentPayState 当前类型
     */
    @Override
    public void onViewCreate(int currentPayState) {
        // Set before the first load and cleared by setData only when that load succeeds; on
        // failure the view gets onInitLoadFailed instead.
        getMvpView().setPageState(true);
        orderPayState = currentPayState;
        // Reset so reopening the view always starts from the first page, whatever was loaded
        // before.
        mCurrentPage = 0;
        loadData(0);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // total_pages keeps its old value until the refreshed response replaces it.
        mCurrentPage = 0;
        loadData(1);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The index is raised before the bound check. With total_pages 3 and pages 0 to 2 loaded,
        // it becomes 3, 3 >= 3 holds, and the user is told there is nothing more. The index stays
        // at 3, so later calls keep failing the check until a refresh resets it.
        mCurrentPage++;
        if (mCurrentPage >= total_pages) {
            getMvpView().showMessage("没有更多啦");
            getMvpView().onLoadMoreComplete();
        } else {
            loadData(2);
        }
    }

    /**
     * Server request - 获取主卡状态信息
     */
    @Override
    public void cardStateRequest(final int order_id) {
        // The main card state is fetched with the current access token. order_id is not sent to
        // the server.
        getMvpView().showLoading();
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
                                           // order_id is handed back unchanged with the card
                                           // content, so the view can tie the card info to the
                                           // order that triggered the request.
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
                           },
                        new Consumer<Throwable>() {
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
                        }
                ));
    }

    /**
     * 充值订单状态查询
     *
     * @param order_id 订单 id
     */
    @Override
    public void rechargeStateRequest(final int order_id) {
        getMvpView().showLoading();

        // The token is read once, when the request is built, and is not read again when the
        // response arrives.
        String token = getDataManager().getAccessToken();
        //获取订单详情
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
                                           // The detail content goes straight to the view; it does
                                           // not change the list or its paging state.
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
                           },
                        new Consumer<Throwable>() {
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
                        }
                ));

    }

}
