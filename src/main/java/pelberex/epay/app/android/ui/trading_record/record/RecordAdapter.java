package pelberex.epay.app.android.ui.trading_record.record;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.RecordsResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;

import java.util.List;

/**
 * Rows of the recharge records: amount, time and result of each recharge. An empty list shows one
 * row with a retry button.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private List<RecordsResponse.Content.Data> mRecordList;

    private Callback mCallback;

    public RecordAdapter(List<RecordsResponse.Content.Data> recordList) {
        mRecordList = recordList;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The presenter hands over its whole accumulated list on every page, so the adapter shows that
     * list itself instead of appending it to a copy.
     */
    public void addItems(List<RecordsResponse.Content.Data> recordList) {
        mRecordList = recordList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRecordList.isEmpty() ? 1 : mRecordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRecordList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false));
        }
        return new RecordViewHolder(inflater.inflate(R.layout.list_item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).bind(mRecordList.get(position));
        }
    }

    public interface Callback {
        void onEmptyViewRetryClick();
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

    private static class RecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvRecordMoney;
        private final TextView tvRecordTime;
        private final TextView tvRecordState;

        RecordViewHolder(View itemView) {
            super(itemView);
            tvRecordMoney = (TextView) itemView.findViewById(R.id.tvRecordMoney);
            tvRecordTime = (TextView) itemView.findViewById(R.id.tvRecordTime);
            tvRecordState = (TextView) itemView.findViewById(R.id.tvRecordState);
        }

        void bind(RecordsResponse.Content.Data record) {
            String money = "";
            try {
                money = "+" + AmountUtils.changeF2Y(Long.valueOf(record.getAmount() == null ? 0 : record.getAmount())) + "元";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvRecordMoney.setText(money);
            tvRecordTime.setText(record.getCreate_time() == null ? "" : DateUtil.timeStamp2Date("" + record.getCreate_time()));
            // 1 recharged; anything else did not reach the card
            tvRecordState.setText(record.getState() != null && record.getState() == 1 ? "充值成功" : "充值失败");
        }
    }
}
