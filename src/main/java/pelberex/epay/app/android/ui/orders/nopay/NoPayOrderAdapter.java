package pelberex.epay.app.android.ui.orders.nopay;

import app.android.framework.mvp.data.network.model.OrdersResponse;

import pelberex.epay.app.android.ui.orders.OrderListAdapter;

import java.util.List;

/**
 * Rows of the "unpaid orders" tab.
 */
public class NoPayOrderAdapter extends OrderListAdapter<NoPayOrderAdapter.Callback> {

    public NoPayOrderAdapter(List<OrdersResponse.Content.Data> orderList) {
        super(orderList);
    }

    /**
     * A cancelled order is no longer unpaid, so its row leaves this tab.
     */
    @Override
    public void refreshItem(int order_id) {
        int position = indexOf(order_id);
        // A negative position means the id is not in the list, so an unknown or already removed
        // order leaves it unchanged.
        if (position >= 0) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the tab's fragment.
     */
    public interface Callback extends OrderListAdapter.Callback {
    }
}
