/*
 * Binds the consumption records into rows of the same list_item_record layout the recharge list
 * uses, one ConsumeViewHolder per row, turning location, trade time and amount into text.
 */
package pelberex.epay.app.android.ui.trading_record.resume;

import android.view.View;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.ConsumeResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;
import pelberex.epay.app.android.widget.ui.EmptyRetryAdapter;

import java.util.List;

/**
 * Rows of the consumption records: where, when and how much each ride cost. An empty list shows
 * one row with a retry button.
 */
public class ResumeAdapter extends EmptyRetryAdapter<ConsumeResponse.Content.Data, ResumeAdapter.Callback> {

    public ResumeAdapter(List<ConsumeResponse.Content.Data> consumeList) {
        super(consumeList, R.layout.list_item_record);
    }

    @Override
    protected ItemViewHolder<ConsumeResponse.Content.Data> onCreateItemViewHolder(View itemView) {
        return new ConsumeViewHolder(itemView);
    }

    /**
     * Empty extension of the base callback; ResumeFragment implements it.
     */
    public interface Callback extends EmptyRetryAdapter.Callback {
    }

    private static class ConsumeViewHolder extends ItemViewHolder<ConsumeResponse.Content.Data> {
        private final TextView tvConsumeLocation;
        private final TextView tvConsumeTime;
        private final TextView tvConsumeMoney;

        ConsumeViewHolder(View itemView) {
            super(itemView);
            // The shared layout's views take other roles here: the location goes in the state
            // view, while the time and money go in their like-named views.
            tvConsumeLocation = itemView.findViewById(R.id.tvRecordState);
            tvConsumeTime = itemView.findViewById(R.id.tvRecordTime);
            tvConsumeMoney = itemView.findViewById(R.id.tvRecordMoney);
        }

        @Override
        protected void bind(ConsumeResponse.Content.Data consume) {
            tvConsumeLocation.setText(consume.getLocation() == null ? "" : consume.getLocation());
            // Trade time is read as Unix seconds; null gives an empty time.
            tvConsumeTime.setText(consume.getTrade_time() == null ? "" : DateUtil.timeStamp2Date("" + consume.getTrade_time()));
            String money = "";
            try {
                // A null amount counts as 0 fen and amounts show as spent, so 250 fen becomes
                // "-2.50元"; if changeF2Y throws, the amount view is left empty.
                money = "-" + AmountUtils.changeF2Y(Long.valueOf(consume.getAmount() == null ? 0 : consume.getAmount())) + "元";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvConsumeMoney.setText(money);
        }
    }
}
