/*
 * Creates OrderPresenter instances on demand. get() pulls a fresh value from each of the three
 * providers, constructs the presenter, and then lets the members injector fill any injected
 * fields. create is the static entry that builds this factory from the injector and providers.
 */
package pelberex.epay.app.android.ui.orders;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderPresenter_Factory<V extends OrderMvpView> implements Factory<OrderPresenter<V>> {
    private final MembersInjector<OrderPresenter<V>> orderPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public OrderPresenter_Factory(MembersInjector<OrderPresenter<V>> orderPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise null arguments are
        // stored unchecked.
        assert orderPresenterMembersInjector != null;
        this.orderPresenterMembersInjector = orderPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public OrderPresenter<V> get() {
        // Constructor injection happens first and member injection second. Fields set by the
        // injector therefore override anything the constructor assigned.
        return MembersInjectors.injectMembers(orderPresenterMembersInjector, new OrderPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends OrderMvpView> Factory<OrderPresenter<V>> create(MembersInjector<OrderPresenter<V>> orderPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new OrderPresenter_Factory<V>(orderPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
