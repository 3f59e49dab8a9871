/*
 * Loads orders of one pay state from the server in pages of 20, keeps all loaded pages in one list
 * and reports results and progress to the attached view. Each request runs on the io scheduler, is
 * observed on the ui scheduler and is held in the composite disposable given at construction. A
 * request type of 0 (first load), 1 (refresh) or 2 (load-more) decides how a page joins the list
 * and which completion callback the view gets. Cancelling an order and the card-state and
 * order-detail lookups share one pattern: show loading first, then hide it and handle errors only
 * while a view is attached.
 */
package pelberex.epay.app.android.ui.orders.finish;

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

public class FinishOrderPresenter<V extends FinishOrderMvpView> extends BasePresenter<V> implements FinishOrderMvpPresenter<V> {

    /**
     * Every loaded order. A first load or refresh replaces it and load-more appends to it; the
     * same list object goes to the view each time.
     */
    private List<OrdersResponse.Content.Data> mListData = new ArrayList<>();
    /**
     * Zero-based page last requested. onLoadMore raises it before asking, and loadFailed lowers or
     * recomputes it on failure.
     */
    private int mCurrentPage = 0;
    /**
     * Page count from the latest successful response. It starts at 1, so a load-more before any
     * answer counts as past the end.
     */
    private int total_pages = 1;
    /**
     * Pay state sent with every list request; set by onViewCreate.
     */
    private int orderPayState;

    @Inject
    public FinishOrderPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * requestDataType is 0, 1 or 2 as in setData, and the response's page count is stored before
     * the data is merged. A failed response calls loadFailed only when it is an ApiError, and a
     * throwable only when it is an ANError; in any other case only the loading indicator ends.
     */
    public void loadData(final int requestDataType) {
        getMvpView().showLoading();
        // Asks for page mCurrentPage of the stored pay state, 20 orders per page; loadFailed uses
        // the same 20 to turn a list size back into a page.
        OrdersRequest ordersRequest = new OrdersRequest(orderPayState, mCurrentPage, 20);
        getCompositeDisposable().add(getDataManager().doServerOrdersApiCall(ordersRequest, getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OrdersResponse>() {
                               @Override
                               public void accept(@NonNull OrdersResponse response) throws Exception {

                                   // Logs the whole response under a fixed label before checking
                                   // it.
                                   JsonParse.beanToString("---已完成订单列表---", response);
                                   if (response != null && response.getSuccess()) {
                                       // The view may have been detached while the request ran, so
                                       // nothing touches it unless it is still attached.
                                       if (isViewAttached()) {
                                           getMvpView().hideLoading();
                                           total_pages = response.getContent().getTotalPages();
                                           List<OrdersResponse.Content.Data> data = response.getContent().getData();
                                           setData(requestDataType, data);
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getMvpView().hideLoading();
                                           if (response instanceof ApiError) {
                                               loadFailed(requestDataType);
                                               handleApiError((ApiError) response);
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
                                           loadFailed(requestDataType);
                                           handleApiError((ANError) throwable);
                                       }
                                   }
                               }
                           }
                ));
    }

    /**
     * Asks the server to move the order to the cancel state. On success the view refreshes only
     * that order's row; mListData here is not changed.
     */
    public void cancelOrder(final int order_id) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().
                add(getDataManager().doServerOrderCancelApiCall(order_id, OrderPayState.ORDER_PAY_STATE_CANCEL.getOrderPayState(), token)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui()).
                                subscribe(new Consumer<OrderCancelResponse>() {
                                              @Override
                                              public void accept(@NonNull OrderCancelResponse response) throws Exception {
                                                  if (response != null && response.getSuccess()) {
                                                      if (isViewAttached()) {
                                                          getMvpView().hideLoading();
                                                          getMvpView().cancelOrderRefreshItem(order_id);
                                                      }
                                                  } else {
                                                      if (isViewAttached()) {
                                                          getMvpView().hideLoading();
                                                          if (response instanceof ApiError)
                                                              handleApiError((ApiError) response);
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
                                                        handleApiError((ANError) throwable);
                                                    }
                                                }
                                            }
                                        }

                                ));
    }


    /**
     * Merges a page into mListData according to the request type and tells the view which
     * completion applies; any other type changes nothing.
     */
    private void setData(int requestDataType, List<OrdersResponse.Content.Data> data) {

        switch (requestDataType) {
            // First load: replace the list, show the list area that onViewCreate hid, and end the
            // refresh state.
            case 0:
                mListData.clear();
                mListData.addAll(data);

                getMvpView().setListData(mListData);
                getMvpView().setPageState(false);
                getMvpView().onRefreshComplete();

                break;
            // Refresh: replace the list, since loading restarted at page 0.
            case 1:
                mListData.clear();
                mListData.addAll(data);

                getMvpView().setListData(mListData);
                getMvpView().onRefreshComplete();

                break;
            // Load-more: append after the orders already held, for example 20 plus 20 more gives
            // 40.
            case 2:

                mListData.addAll(data);

                getMvpView().setListData(mListData);
                getMvpView().onLoadMoreComplete();

                break;
        }
    }

    /**
     * A failed first load hides the list; a failed refresh or load-more only ends its indicator,
     * and a failed load-more steps the page back so the next one asks for it again.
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
                // onLoadMore already raised the page, for example from 2 to 3, so this puts it
                // back to 2.
                mCurrentPage--;
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    @Override
    public void onViewCreate(int currentPayState) {
        // Hides the list area, stores the pay state for all later requests and goes back to page 0
        // before the first load.
        getMvpView().setPageState(true);
        orderPayState = currentPayState;
        mCurrentPage = 0;
        loadData(0);
    }

    @Override
    public void onRefresh() {
        // Goes back to page 0; setData then replaces the list instead of appending to it.
        mCurrentPage = 0;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the check. For example, with 3 total pages, going from 2 to 3
        // reaches the end, so the view shows a no-more message and ends load-more without a
        // request. The raised page is not put back here; a refresh or first load resets it.
        mCurrentPage++;
        if (mCurrentPage >= total_pages) {
            getMvpView().showMessage("没有更多啦");
            getMvpView().onLoadMoreComplete();
        } else {
            loadData(2);
        }
    }

    /**
     * Fetches the main card state for the current token, not per order; order_id is only carried
     * through to showCardInfo, which decides whether to open payment.
     */
    @Override
    public void cardStateRequest(final int order_id) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getServerMainCardStateApiCall(getDataManager().getAccessToken())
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
                                           if (response instanceof ApiError)
                                               handleApiError((ApiError) response);
                                       }
                                   }

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (isViewAttached()) {
                                       getMvpView().hideLoading();
                                       if (throwable instanceof ANError) {
                                           handleApiError((ANError) throwable);
                                       }
                                   }
                               }
                           }
                ));
    }

    /**
     * Fetches the order's detail and hands its content to the view, which opens recharge payment
     * only for state 0.
     */
    @Override
    public void rechargeStateRequest(final int order_id) {

        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager().doServerOrderDetailApiCall(order_id, token)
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
                                           if (response instanceof ApiError)
                                               handleApiError((ApiError) response);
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
                                        handleApiError((ANError) throwable);
                                    }
                                }
                            }
                        }
                ));
    }
}
