package pelberex.epay.app.android.ui.orders.finish;

import app.android.framework.mvp.data.network.model.OrdersResponse;

import pelberex.epay.app.android.ui.orders.OrderListAdapter;

import java.util.List;

/**
 * Rows of the "finished orders" tab.
 */
public class FinishOrderAdapter extends OrderListAdapter<FinishOrderAdapter.Callback> {

    /**
     * Keeps the refreshItem of OrderListAdapter; only the unpaid tab removes a row when an order
     * changes.
     */
    public FinishOrderAdapter(List<OrdersResponse.Content.Data> orderList) {
        super(orderList);
    }

    /**
     * Implemented by the tab's fragment.
     */
    public interface Callback extends OrderListAdapter.Callback {
    }
}
