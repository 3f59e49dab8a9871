/*
 * Lists recharge amounts, held as whole fen, as tappable items labelled in yuan, and highlights at
 * most one item chosen through setSelected. getView recycles rows through a ViewHolder stored in
 * the row tag. It picks the selected or normal look by comparing the position with selIndex, and
 * getYuan turns each fen value into its label.
 */
package pelberex.epay.app.android.ui.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.MathExtend;

import java.text.DecimalFormat;
import java.util.List;

public class RechargeAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private Context context;

    private List<Integer> list;

    /**
     * Position of the highlighted item. -1, or any value outside the list, highlights nothing.
     * reloadRechargeList leaves it unchanged, so it then points at whatever amount sits at that
     * position in the new list.
     */
    private int selIndex = -1;

    public RechargeAdapter(Context context,List<Integer> list) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void reloadRechargeList(List<Integer> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelected(int pos){
        this.selIndex = pos;
        notifyDataSetChanged();
    }

    public int getSelectedIndex(){
        return selIndex;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its TextView cached in the tag only when there is no recycled
        // view; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.list_item_recharge,null);
            holder = new ViewHolder();
            holder.tvMoney = convertView.findViewById(R.id.tvMoney);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        int money = list.get(position);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of the position it showed before.
        if(selIndex == position){
            holder.tvMoney.setBackgroundResource(R.drawable.btn_selected_drawable);
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.text_36px));
        }else{
            holder.tvMoney.setBackgroundResource(R.drawable.btn_normal_drawable);
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.text_32px));
        }
        holder.tvMoney.setText(getYuan(money)+"元");
        return convertView;
    }

    private class ViewHolder{
        private TextView tvMoney;
    }

    // Formats an amount given in fen as yuan.
    private String getYuan(long price) {
        String str = null;
        // Whole yuan print without decimals, so 5000 gives 50. Other positive amounts are divided
        // by 100 and padded to two places, so 1050 gives 10.50. Zero or negative values are
        // printed as the raw, undivided number.
        if (price > 0) {
            if (price % 100 == 0) {
                str = "" + price / 100;
            } else {
                double amount = MathExtend.divide(price , 100.0, 2);
                DecimalFormat df = new DecimalFormat("#0.00");
                str = df.format(amount);
            }
        } else {
            str = "" + price;
        }
        return str;
    }
}
