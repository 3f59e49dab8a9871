/*
 * A Dagger factory that builds NoPayOrderPresenter instances. Each get() takes fresh values from
 * the three providers, constructs a new presenter, then runs the members injector over it before
 * returning it. create is the static entry point that wraps the constructor.
 */
package pelberex.epay.app.android.ui.orders.nopay;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NoPayOrderPresenter_Factory<V extends NoPayOrderMvpView> implements Factory<NoPayOrderPresenter<V>> {

    /**
     * Applied to every new presenter after construction, for any field or method injection it
     * declares.
     */
    private final MembersInjector<NoPayOrderPresenter<V>> noPayOrderPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public NoPayOrderPresenter_Factory(MembersInjector<NoPayOrderPresenter<V>> noPayOrderPresenterMembersInjector,
                                      Provider<DataManager> dataManagerProvider,
                                      Provider<SchedulerProvider> schedulerProvider,
                                      Provider<CompositeDisposable> compositeDisposableProvider) {
        // These null checks run only when JVM assertions are enabled. Otherwise a null argument is
        // stored as is and fails later, on first use in get().
        assert noPayOrderPresenterMembersInjector != null;
        this.noPayOrderPresenterMembersInjector = noPayOrderPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public NoPayOrderPresenter<V> get() {
        // Produces a new presenter on every call. injectMembers runs the injector on that instance
        // and returns it.
        return MembersInjectors.injectMembers(
                noPayOrderPresenterMembersInjector,
                new NoPayOrderPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Equivalent to calling the constructor. The type parameter V is inferred by the caller.
     */
    public static <V extends NoPayOrderMvpView> Factory<NoPayOrderPresenter<V>> create(
            MembersInjector<NoPayOrderPresenter<V>> noPayOrderPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new NoPayOrderPresenter_Factory<V>(
                noPayOrderPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
