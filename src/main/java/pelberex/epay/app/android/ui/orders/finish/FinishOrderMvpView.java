/*
 * Callbacks the presenter uses to update the order-list screen: list data, a cancelled row, page
 * visibility, the end of a refresh or load-more, first-load failure, and the lookups that lead
 * into payment.
 */
package pelberex.epay.app.android.ui.orders.finish;

import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.data.network.model.OrdersResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface FinishOrderMvpView extends MvpView {

    void setListData(List<OrdersResponse.Content.Data> data);

    void cancelOrderRefreshItem(int order_id);

    void setPageState(boolean isLoading);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onInitLoadFailed();

    /**
     * order_id is the order the card lookup was made for, passed back unchanged.
     */
    void showCardInfo(CardStateResponse.Content content, int order_id);

    void showRechargeOrderDetail(OrderDetailResponse.Content content);

}
