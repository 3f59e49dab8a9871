/*
 * Creates a new RegisterPresenter on every get call: it takes one value from each of the three
 * providers, passes them to the constructor, then gives the new presenter to the members injector,
 * which sets its injected fields and returns it. The constructor checks its arguments only with
 * assert, so those checks run only when assertions are enabled.
 */
package pelberex.epay.app.android.ui.register;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a RegisterPresenter from its three providers, then runs the members injector on it.
 */
public final class RegisterPresenter_Factory<V extends RegisterMvpView> implements Factory<RegisterPresenter<V>> {
    /**
     * Applied after construction to fill the presenter's field-injected members.
     */
    private final MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        assert registerPresenterMembersInjector != null;
        this.registerPresenterMembersInjector = registerPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public RegisterPresenter<V> get() {
        // Arguments go to the constructor in the order data manager, scheduler provider, composite
        // disposable; because field injection runs afterwards, injected fields are still unset
        // inside the constructor.
        return MembersInjectors.injectMembers(registerPresenterMembersInjector, new RegisterPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Only wraps the four arguments in a new factory.
     */
    public static <V extends RegisterMvpView> Factory<RegisterPresenter<V>> create(MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new RegisterPresenter_Factory<V>(registerPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
