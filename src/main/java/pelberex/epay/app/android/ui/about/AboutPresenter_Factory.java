/*
 * Dependency-injection factory for AboutPresenter. Each get() asks the three providers for
 * arguments, calls the constructor, then runs the members injector on the new instance before
 * returning it. Nothing is cached here: every get() builds a new presenter, and the providers' own
 * scopes decide whether its arguments are shared.
 */
package pelberex.epay.app.android.ui.about;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a AboutPresenter from its three providers, then runs the members injector on it.
 */
public final class AboutPresenter_Factory<V extends AboutMvpView> implements Factory<AboutPresenter<V>> {
    private final MembersInjector<AboutPresenter<V>> aboutPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AboutPresenter_Factory(MembersInjector<AboutPresenter<V>> aboutPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts fire only when assertions are enabled. Otherwise a null provider shows up
        // later, as a NullPointerException in get().
        assert aboutPresenterMembersInjector != null;
        this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public AboutPresenter<V> get() {
        // Constructor injection comes first and member injection second, so injected fields are
        // set only after the super constructor has run.
        return MembersInjectors.injectMembers(aboutPresenterMembersInjector, new AboutPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends AboutMvpView> Factory<AboutPresenter<V>> create(MembersInjector<AboutPresenter<V>> aboutPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // create only wraps the constructor; V fixes which view type the built presenters accept.
        return new AboutPresenter_Factory<V>(aboutPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
