package pelberex.epay.app.android.ui.trading_record.resume;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.ConsumeResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;

import java.util.List;

/**
 * Rows of the consumption records: where, when and how much each ride cost. An empty list shows
 * one row with a retry button.
 */
public class ResumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private List<ConsumeResponse.Content.Data> mConsumeList;

    private Callback mCallback;

    public ResumeAdapter(List<ConsumeResponse.Content.Data> consumeList) {
        mConsumeList = consumeList;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The presenter hands over its whole accumulated list, so the adapter shows that list itself;
     * a pull to refresh, which refills the same list without handing it over again, shows too.
     */
    public void addItems(List<ConsumeResponse.Content.Data> consumeList) {
        mConsumeList = consumeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mConsumeList.isEmpty() ? 1 : mConsumeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mConsumeList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false));
        }
        return new ConsumeViewHolder(inflater.inflate(R.layout.list_item_resume, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConsumeViewHolder) {
            ((ConsumeViewHolder) holder).bind(mConsumeList.get(position));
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

    private static class ConsumeViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvConsumeLocation;
        private final TextView tvConsumeTime;
        private final TextView tvConsumeMoney;

        ConsumeViewHolder(View itemView) {
            super(itemView);
            tvConsumeLocation = (TextView) itemView.findViewById(R.id.tvConsumeLocation);
            tvConsumeTime = (TextView) itemView.findViewById(R.id.tvConsumeTime);
            tvConsumeMoney = (TextView) itemView.findViewById(R.id.tvConsumeMoney);
        }

        void bind(ConsumeResponse.Content.Data consume) {
            tvConsumeLocation.setText(consume.getLocation() == null ? "" : consume.getLocation());
            tvConsumeTime.setText(consume.getTrade_time() == null ? "" : DateUtil.timeStamp2Date("" + consume.getTrade_time()));
            String money = "";
            try {
                money = "-" + AmountUtils.changeF2Y(Long.valueOf(consume.getAmount() == null ? 0 : consume.getAmount())) + "元";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvConsumeMoney.setText(money);
        }
    }
}
