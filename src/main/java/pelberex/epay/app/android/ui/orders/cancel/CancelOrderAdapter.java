package pelberex.epay.app.android.ui.orders.cancel;

import app.android.framework.mvp.data.network.model.OrdersResponse;

import pelberex.epay.app.android.ui.orders.OrderListAdapter;

import java.util.List;

/**
 * Rows of the "cancelled orders" tab.
 */
public class CancelOrderAdapter extends OrderListAdapter<CancelOrderAdapter.Callback> {

    /**
     * Keeps the refreshItem of OrderListAdapter; only the unpaid tab removes a row when an order
     * changes.
     */
    public CancelOrderAdapter(List<OrdersResponse.Content.Data> orderList) {
        super(orderList);
    }

    /**
     * Implemented by the tab's fragment.
     */
    public interface Callback extends OrderListAdapter.Callback {
    }
}
