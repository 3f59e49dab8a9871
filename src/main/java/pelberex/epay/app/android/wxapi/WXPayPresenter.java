/*
 * Presenter whose only behaviour of its own is reading the payment app ID from the data manager,
 * which WXPayEntryActivity uses to create its SDK handle; the constructor passes its three
 * collaborators straight to the base presenter.
 */
package pelberex.epay.app.android.wxapi;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class WXPayPresenter<V extends WXPayMvpView> extends BasePresenter<V> implements WXPayMvpPresenter<V> {

    @Inject
    public WXPayPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getWXPayAppID(){
        return getDataManager().getWXAppID();
    }
}
