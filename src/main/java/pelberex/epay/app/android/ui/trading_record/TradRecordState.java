/*
 * Names the two trading-record tabs, recharge and consume, each with an int code, 1 and 2,
 * returned by getTradRecordState.
 */
package pelberex.epay.app.android.ui.trading_record;

/**
 * 交易记录界面状态
 *
 */
public enum TradRecordState {

    TradRecord_STATE_RECHARGE(1),TradRecord_STATE_CONSUME(2);

    final private int mType;

    TradRecordState(int type) {
        mType=type;
    }

    public int getTradRecordState(){
        return mType;
    }

}
