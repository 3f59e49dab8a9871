/*
 * Presenter for the recharge screen with no behaviour of its own. Its @Inject constructor lets
 * Dagger supply the DataManager, SchedulerProvider and CompositeDisposable, which go straight to
 * BasePresenter.
 */
package pelberex.epay.app.android.ui.recharge;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class RechargePresenter<V extends RechargeMvpView> extends BasePresenter<V> implements RechargeMvpPresenter<V>  {

    @Inject
    public RechargePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

}
