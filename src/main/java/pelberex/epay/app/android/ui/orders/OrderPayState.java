package pelberex.epay.app.android.ui.orders;

/**
 * order pay state type
 */
public enum OrderPayState {

    //all, 未支付, 已支付, 已取消
    ORDER_PAY_STATE_ALL(99),
    /**
     * These codes match the state values that AllOrderFragment switches on: 0 unpaid, 1 paid, -1
     * cancelled.
     */
    ORDER_PAY_STATE_NOPAY(0),
    ORDER_PAY_STATE_FINISH(1),
    ORDER_PAY_STATE_CANCEL(-1);
    private final int mType;

    OrderPayState(int type) {
        this.mType = type;
    }

    public int getOrderPayState() {
        return mType;
    }
}
