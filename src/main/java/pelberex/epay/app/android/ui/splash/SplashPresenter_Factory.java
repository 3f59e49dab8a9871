/*
 * Builds a fresh SplashPresenter each time get is called: one value is taken from each of the
 * three providers and passed to the constructor, and the result goes through the members injector,
 * which sets its injected fields and returns the same object. Null checks in the constructor are
 * assert statements, so they have no effect when assertions are disabled.
 */
package pelberex.epay.app.android.ui.splash;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a SplashPresenter from its three providers, then runs the members injector on it.
 */
public final class SplashPresenter_Factory<V extends SplashMvpView> implements Factory<SplashPresenter<V>> {
    /**
     * Runs after the constructor to set the presenter's injected fields.
     */
    private final MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        assert splashPresenterMembersInjector != null;
        this.splashPresenterMembersInjector = splashPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SplashPresenter<V> get() {
        // Constructor order is data manager, scheduler provider, composite disposable; injected
        // fields are only set after this constructor returns.
        return MembersInjectors.injectMembers(splashPresenterMembersInjector, new SplashPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that just wraps its four arguments in a new factory.
     */
    public static <V extends SplashMvpView> Factory<SplashPresenter<V>> create(MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SplashPresenter_Factory<V>(splashPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
