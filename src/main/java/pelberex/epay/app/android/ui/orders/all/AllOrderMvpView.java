/*
 * View contract through which the all-orders presenter pushes list data, loading states, cancel
 * results and the card or recharge details that start payment.
 */
package pelberex.epay.app.android.ui.orders.all;

import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.data.network.model.OrdersResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface AllOrderMvpView extends MvpView {

    void setListData(List<OrdersResponse.Content.Data> list);

    void onInitLoadFailed();

    /**
     * true hides the list area while the first load runs.
     */
    void setPageState(boolean loading);

    void onRefreshComplete();

    /**
     * Called after a cancel so the affected row can be redrawn.
     */
    void cancelOrderRefreshItem(int order_id);

    /**
     * The order id is passed alongside, so payment can be tied to the order that started it.
     */
    void showCardInfo(CardStateResponse.Content card, int order_id);

    void onLoadMoreComplete();

    void showRechargeOrderDetail(OrderDetailResponse.Content content);
}
