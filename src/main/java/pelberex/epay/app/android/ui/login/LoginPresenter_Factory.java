/*
 * Each call to get() constructs a new LoginPresenter from the current values of the data-manager,
 * scheduler and disposable providers. It then hands the presenter to the members injector, which
 * sets any injected fields before the presenter is returned. Field injection therefore always
 * follows construction, so injected fields are not yet set while the LoginPresenter constructor
 * runs. Callers obtain the factory through create() and reuse it, and it keeps no state beyond the
 * four references it was given.
 */
package pelberex.epay.app.android.ui.login;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter from its three providers, then runs the members injector on it.
 */
public final class LoginPresenter_Factory<V extends LoginMvpView> implements Factory<LoginPresenter<V>> {
    private final MembersInjector<LoginPresenter<V>> loginPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter<V>> loginPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts reject nulls only when the JVM runs with assertions enabled; otherwise a
        // null data, scheduler or disposable provider is first noticed when get() calls it.
        assert loginPresenterMembersInjector != null;
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public LoginPresenter<V> get() {
        // Java evaluates the three provider calls left to right, so the data manager is obtained
        // first and the disposable last.
        return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends LoginMvpView> Factory<LoginPresenter<V>> create(MembersInjector<LoginPresenter<V>> loginPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LoginPresenter_Factory<V>(loginPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
