package pelberex.epay.app.android.ui.orders.all;

import app.android.framework.mvp.data.network.model.OrdersResponse;

import pelberex.epay.app.android.ui.orders.OrderListAdapter;

import java.util.List;

/**
 * Rows of the "all orders" tab.
 */
public class AllOrderAdapter extends OrderListAdapter<AllOrderAdapter.Callback> {

    public AllOrderAdapter(List<OrdersResponse.Content.Data> orderList) {
        super(orderList);
    }

    /**
     * Implemented by the tab's fragment.
     */
    public interface Callback extends OrderListAdapter.Callback {
    }
}
