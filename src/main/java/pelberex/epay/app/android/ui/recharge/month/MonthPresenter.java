/*
 * Presenter for the monthly recharge page with no behaviour of its own. Its @Inject constructor
 * lets Dagger pass the DataManager, SchedulerProvider and CompositeDisposable straight to
 * BasePresenter.
 */
package pelberex.epay.app.android.ui.recharge.month;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MonthPresenter<V extends MonthMvpView> extends BasePresenter<V> implements MonthMvpPresenter<V> {

    @Inject
    public MonthPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
