/*
 * Supplies OpenSourcePresenter instances to Dagger. Each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers and passes them to the
 * constructor. It then applies the members injector to the new presenter and returns it. create is
 * a static constructor over the same four arguments.
 */
package pelberex.epay.app.android.ui.feed.opensource;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a OpenSourcePresenter from its three providers, then runs the members injector on it.
 */
public final class OpenSourcePresenter_Factory<V extends OpenSourceMvpView> implements Factory<OpenSourcePresenter<V>> {
    /**
     * Applied after construction, for any field or method injection the presenter declares.
     */
    private final MembersInjector<OpenSourcePresenter<V>> openSourcePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    /**
     * Despite its name, this provides the SchedulerProvider constructor argument.
     */
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public OpenSourcePresenter_Factory(MembersInjector<OpenSourcePresenter<V>> openSourcePresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // Checked only when assertions are enabled; otherwise a null shows up at the first get().
        assert openSourcePresenterMembersInjector != null;
        this.openSourcePresenterMembersInjector = openSourcePresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public OpenSourcePresenter<V> get() {
        // A new presenter on every call; whether the three arguments are shared depends on their
        // providers' scopes.
        return MembersInjectors.injectMembers(openSourcePresenterMembersInjector, new OpenSourcePresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static constructor; the caller's type arguments fix V.
     */
    public static <V extends OpenSourceMvpView> Factory<OpenSourcePresenter<V>> create(MembersInjector<OpenSourcePresenter<V>> openSourcePresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new OpenSourcePresenter_Factory<V>(openSourcePresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
