/*
 * Presenter for the trading-record screen with no behaviour of its own: its injected constructor
 * passes the data manager, schedulers and disposable container to BasePresenter, and everything
 * else comes from that base class.
 */
package pelberex.epay.app.android.ui.trading_record;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 交易记录
 *
 */
public class TradRecordPresenter<V extends TradRecordMvpView> extends BasePresenter<V> implements TradRecordMvpPresenter<V> {


    @Inject
    public TradRecordPresenter(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
