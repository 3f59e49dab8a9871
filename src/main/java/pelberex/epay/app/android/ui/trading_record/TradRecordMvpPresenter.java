package pelberex.epay.app.android.ui.trading_record;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

/**
 * 交易记录
 *
 */
@PerActivity
public interface TradRecordMvpPresenter<V extends TradRecordMvpView> extends MvpPresenter<V> {

}
