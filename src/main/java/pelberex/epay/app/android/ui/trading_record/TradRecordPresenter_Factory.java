/*
 * Dagger factory that builds a TradRecordPresenter. get() asks the three providers for a
 * DataManager, a SchedulerProvider and a CompositeDisposable and passes them to the constructor.
 * It then runs the stored members injector on the new object and returns it. Every get() call
 * constructs a new presenter, so any sharing of one instance has to happen outside this factory.
 * create is a static shortcut to the constructor that keeps the view type parameter V.
 */
package pelberex.epay.app.android.ui.trading_record;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TradRecordPresenter_Factory<V extends TradRecordMvpView>
        implements Factory<TradRecordPresenter<V>> {
    private final MembersInjector<TradRecordPresenter<V>> tradRecordPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public TradRecordPresenter_Factory(
            MembersInjector<TradRecordPresenter<V>> tradRecordPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // An assert runs only when assertions are enabled; otherwise a null argument is stored and
        // fails later, when get() uses it.
        assert tradRecordPresenterMembersInjector != null;
        this.tradRecordPresenterMembersInjector = tradRecordPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public TradRecordPresenter<V> get() {
        // The object is fully constructed before the injector runs on it, and
        // MembersInjectors.injectMembers hands back that same instance.
        return MembersInjectors.injectMembers(
                tradRecordPresenterMembersInjector,
                new TradRecordPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    public static <V extends TradRecordMvpView> Factory<TradRecordPresenter<V>> create(
            MembersInjector<TradRecordPresenter<V>> tradRecordPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new TradRecordPresenter_Factory<V>(
                tradRecordPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
