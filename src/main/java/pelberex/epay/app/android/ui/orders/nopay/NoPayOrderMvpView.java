/*
 * Callbacks the presenter uses to drive the unpaid-order screen. They deliver list pages and
 * report whether a page is loading, and they signal the end of a refresh, a page load or a failed
 * first load. They also refresh a cancelled order and hand over the card or recharge details
 * needed to start payment.
 */
package pelberex.epay.app.android.ui.orders.nopay;

import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.data.network.model.OrdersResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface NoPayOrderMvpView extends MvpView {

    void showRechargeOrderDetail(OrderDetailResponse.Content mContent);

    void showCardInfo(CardStateResponse.Content data, int id);

    void setListData(List<OrdersResponse.Content.Data> dataList);

    void setPageState(boolean isLoading);

    void onInitLoadFailed();

    void onRefreshComplete();

    void onLoadMoreComplete();

    void cancelOrderRefreshItem(int id);
}
