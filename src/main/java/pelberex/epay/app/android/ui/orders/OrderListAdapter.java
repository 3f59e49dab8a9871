/*
 * Binds each order in the inherited list mList to a row and reports button presses to the
 * inherited mCallback. refreshItem locates a row by order id with indexOf, rewrites that order's
 * state to the cancel state in place and asks RecyclerView to rebind it. The state text and
 * buttons then follow from bind() again. Each bind sets both buttons' text, visibility and
 * listeners afresh, because a recycled row still carries whatever the previous order set.
 */
package pelberex.epay.app.android.ui.orders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.OrdersResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;
import pelberex.epay.app.android.widget.ui.EmptyRetryAdapter;

import java.util.List;

/**
 * Rows of one order tab: name, state, time and amount of each order, with "pay" and "cancel"
 * buttons on an unpaid order and a "detail" button on a paid or cancelled one. An empty list shows
 * one row with a retry button. The four tab adapters extend it.
 */
public abstract class OrderListAdapter<C extends OrderListAdapter.Callback>
        extends EmptyRetryAdapter<OrdersResponse.Content.Data, C> {

    public OrderListAdapter(List<OrdersResponse.Content.Data> orderList) {
        super(orderList, R.layout.list_item_order);
    }

    /**
     * Called once the server has cancelled the order: its row now shows the cancelled state.
     */
    public void refreshItem(int order_id) {
        // An id not in the list gives -1, and the call then changes nothing.
        int position = indexOf(order_id);
        if (position >= 0) {
            mList.get(position).setState(OrderPayState.ORDER_PAY_STATE_CANCEL.getOrderPayState());
            notifyItemChanged(position);
        }
    }

    /**
     * Linear scan returning the first index whose id equals order_id. Rows with a null id are
     * skipped, which also keeps the Integer-to-int unboxing in the comparison from throwing.
     */
    protected int indexOf(int order_id) {
        for (int i = 0; i < mList.size(); i++) {
            Integer id = mList.get(i).getId();
            if (id != null && id == order_id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected ItemViewHolder<OrdersResponse.Content.Data> onCreateItemViewHolder(View itemView) {
        return new OrderViewHolder(itemView);
    }

    /**
     * The fragment showing the tab; each tab adapter declares its own Callback extending this one.
     */
    public interface Callback extends EmptyRetryAdapter.Callback {
        /**
         * Called from the action button on every row, whatever its state, with the full order.
         */
        void onButtonViewClick(OrdersResponse.Content.Data mContent);

        /**
         * Receives only the id, and only for an order whose id is non-null.
         */
        void onCancleOrderClick(int order_id);
    }

    private class OrderViewHolder extends ItemViewHolder<OrdersResponse.Content.Data> {
        private final TextView tvOrderName;
        private final TextView tvOrderState;
        private final TextView tvOrderTime;
        private final TextView tvOrderMoney;
        private final Button btnCancelOrder;
        private final Button btnOrderAction;

        OrderViewHolder(View itemView) {
            super(itemView);
            tvOrderName = itemView.findViewById(R.id.tvOrderName);
            tvOrderState = itemView.findViewById(R.id.tvOrderState);
            tvOrderTime = itemView.findViewById(R.id.tvOrderTime);
            tvOrderMoney = itemView.findViewById(R.id.tvOrderMoney);
            btnCancelOrder = itemView.findViewById(R.id.btnCancelOrder);
            btnOrderAction = itemView.findViewById(R.id.btnOrderAction);
        }

        @Override
        protected void bind(final OrdersResponse.Content.Data order) {
            // A null type becomes -1 and falls to the default name, as does any value other than 0
            // or 1.
            int type = order.getType() == null ? -1 : order.getType();
            // type 0 open-card order, 1 recharge order
            switch (type) {
                case 0:
                    tvOrderName.setText("开卡订单");
                    break;
                case 1:
                    tvOrderName.setText("充值订单");
                    break;
                default:
                    tvOrderName.setText("订单");
                    break;
            }

            String money = "";
            try {
                // A failure while converting the amount is printed and leaves the amount text
                // empty instead of failing the bind; a null amount is converted as 0.
                money = AmountUtils.changeF2Y(Long.valueOf(order.getAmount() == null ? 0 : order.getAmount())) + "元";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvOrderMoney.setText(money);
            tvOrderTime.setText(order.getCreate_time() == null ? "" : DateUtil.timeStamp2Date("" + order.getCreate_time()));

            // A null state maps to 99, which shows no state text and, not being 0, gets the detail
            // button.
            int state = order.getState() == null ? 99 : order.getState();
            // -1 cancelled, 0 unpaid, 1 paid
            switch (state) {
                case -1:
                    tvOrderState.setText("已取消");
                    break;
                case 0:
                    tvOrderState.setText("待支付");
                    break;
                case 1:
                    tvOrderState.setText("已支付");
                    break;
                default:
                    tvOrderState.setText("");
                    break;
            }

            if (state == 0) {
                btnOrderAction.setText("去支付");
                btnCancelOrder.setVisibility(View.VISIBLE);
                btnCancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallback != null && order.getId() != null) {
                            mCallback.onCancleOrderClick(order.getId());
                        }
                    }
                });
            } else {
                btnOrderAction.setText("查看详情");
                btnCancelOrder.setVisibility(View.GONE);
                // Clearing the listener stops a recycled row that was earlier bound to an unpaid
                // order from cancelling that old order.
                btnCancelOrder.setOnClickListener(null);
            }
            // The listener captures this bind's order; mCallback is checked when clicked, so while
            // it is null clicks do nothing.
            btnOrderAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onButtonViewClick(order);
                    }
                }
            });
        }
    }
}
