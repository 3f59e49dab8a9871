package pelberex.epay.app.android.ui.trading_record;

import app.android.framework.mvp.ui.base.MvpView;

/**
 * 交易记录
 *
 */
public interface TradRecordMvpView extends MvpView {

}
