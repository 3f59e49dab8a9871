/*
 * Callbacks the presenter uses to push list rows, page and loading states, a cancelled row, and
 * payment lookups back to the cancelled-order screen.
 */
package pelberex.epay.app.android.ui.orders.cancel;

import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.data.network.model.OrdersResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface CancelOrderMvpView extends MvpView {

    void setListData(List<OrdersResponse.Content.Data> data);

    /**
     * True while a first load is running, false once its data arrives.
     */
    void setPageState(boolean isLoading);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onInitLoadFailed();

    void cancelOrderRefreshItem(int order_id);

    void showCardInfo(CardStateResponse.Content content, int order_id);

    void showRechargeOrderDetail(OrderDetailResponse.Content content);
}
