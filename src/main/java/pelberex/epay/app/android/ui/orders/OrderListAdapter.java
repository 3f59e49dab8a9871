package pelberex.epay.app.android.ui.orders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.OrdersResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;

import java.util.List;

/**
 * Rows of one order tab: name, state, time and amount of each order, with "pay" and "cancel"
 * buttons on an unpaid order and a "detail" button on a paid or cancelled one. An empty list shows
 * one row with a retry button. The four tab adapters extend it.
 */
public abstract class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    protected List<OrdersResponse.Content.Data> mOrderList;

    private Callback mCallback;

    public OrderListAdapter(List<OrdersResponse.Content.Data> orderList) {
        mOrderList = orderList;
    }

    protected void setOrderCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The presenter hands over its whole accumulated list on every page, so the adapter shows that
     * list itself instead of appending it to a copy (which would repeat the earlier pages).
     */
    public void addItems(List<OrdersResponse.Content.Data> orderList) {
        mOrderList = orderList;
        notifyDataSetChanged();
    }

    /**
     * Called once the server has cancelled the order: its row now shows the cancelled state.
     */
    public void refreshItem(int order_id) {
        int position = indexOf(order_id);
        if (position >= 0) {
            mOrderList.get(position).setState(OrderPayState.ORDER_PAY_STATE_CANCEL.getOrderPayState());
            notifyItemChanged(position);
        }
    }

    protected int indexOf(int order_id) {
        for (int i = 0; i < mOrderList.size(); i++) {
            Integer id = mOrderList.get(i).getId();
            if (id != null && id == order_id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mOrderList.isEmpty() ? 1 : mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mOrderList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false));
        }
        return new OrderViewHolder(inflater.inflate(R.layout.list_item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).bind(mOrderList.get(position));
        }
    }

    /**
     * The fragment showing the tab; each tab adapter declares its own Callback extending this one.
     */
    public interface Callback {
        void onEmptyViewRetryClick();

        void onButtonViewClick(OrdersResponse.Content.Data mContent);

        void onCancleOrderClick(int order_id);
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onEmptyViewRetryClick();
                    }
                }
            });
        }
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvOrderName;
        private final TextView tvOrderState;
        private final TextView tvOrderTime;
        private final TextView tvOrderMoney;
        private final Button btnCancelOrder;
        private final Button btnOrderAction;

        OrderViewHolder(View itemView) {
            super(itemView);
            tvOrderName = (TextView) itemView.findViewById(R.id.tvOrderName);
            tvOrderState = (TextView) itemView.findViewById(R.id.tvOrderState);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tvOrderTime);
            tvOrderMoney = (TextView) itemView.findViewById(R.id.tvOrderMoney);
            btnCancelOrder = (Button) itemView.findViewById(R.id.btnCancelOrder);
            btnOrderAction = (Button) itemView.findViewById(R.id.btnOrderAction);
        }

        void bind(final OrdersResponse.Content.Data order) {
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
                money = AmountUtils.changeF2Y(Long.valueOf(order.getAmount() == null ? 0 : order.getAmount())) + "元";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvOrderMoney.setText(money);
            tvOrderTime.setText(order.getCreate_time() == null ? "" : DateUtil.timeStamp2Date("" + order.getCreate_time()));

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
                btnCancelOrder.setOnClickListener(null);
            }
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
