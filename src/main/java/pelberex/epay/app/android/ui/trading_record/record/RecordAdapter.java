/*
 * Turns the recharge records from the server into rows of list_item_record, one RecordViewHolder
 * per row, each showing a record's amount, time and result as text; the list and the layout are
 * handed to EmptyRetryAdapter.
 */
package pelberex.epay.app.android.ui.trading_record.record;

import android.view.View;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.RecordsResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.AmountUtils;
import pelberex.epay.app.android.utils.DateUtil;
import pelberex.epay.app.android.widget.ui.EmptyRetryAdapter;

import java.util.List;

/**
 * Rows of the recharge records: amount, time and result of each recharge. An empty list shows one
 * row with a retry button.
 */
public class RecordAdapter extends EmptyRetryAdapter<RecordsResponse.Content.Data, RecordAdapter.Callback> {

    public RecordAdapter(List<RecordsResponse.Content.Data> recordList) {
        super(recordList, R.layout.list_item_record);
    }

    @Override
    protected ItemViewHolder<RecordsResponse.Content.Data> onCreateItemViewHolder(View itemView) {
        return new RecordViewHolder(itemView);
    }

    /**
     * Adds nothing to the base callback; RecordFragment implements it and sets itself as the
     * callback in its inject.
     */
    public interface Callback extends EmptyRetryAdapter.Callback {
    }

    private static class RecordViewHolder extends ItemViewHolder<RecordsResponse.Content.Data> {
        private final TextView tvRecordMoney;
        private final TextView tvRecordTime;
        private final TextView tvRecordState;

        RecordViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so bind only has to set text.
            tvRecordMoney = itemView.findViewById(R.id.tvRecordMoney);
            tvRecordTime = itemView.findViewById(R.id.tvRecordTime);
            tvRecordState = itemView.findViewById(R.id.tvRecordState);
        }

        @Override
        protected void bind(RecordsResponse.Content.Data record) {
            String money = "";
            try {
                // A null amount counts as 0 fen, and 1050 fen becomes "+10.50元"; if changeF2Y
                // throws, money stays "" and the row shows no amount.
                money = "+" + AmountUtils.changeF2Y(Long.valueOf(record.getAmount() == null ? 0 : record.getAmount())) + "元";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvRecordMoney.setText(money);
            // The time stamp is read as Unix seconds; a null one shows an empty time instead of
            // the text "null".
            tvRecordTime.setText(record.getCreate_time() == null ? "" : DateUtil.timeStamp2Date("" + record.getCreate_time()));
            // 1 recharged; anything else did not reach the card
            tvRecordState.setText(record.getState() != null && record.getState() == 1 ? "充值成功" : "充值失败");
        }
    }
}
