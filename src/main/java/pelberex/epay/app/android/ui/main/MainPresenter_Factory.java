/*
 * A new MainPresenter is built on every get() call from fresh values of the data-manager,
 * scheduler and disposable providers. Only after the constructor returns does the members injector
 * fill the presenter's injected fields, and the same instance is then returned. Code in the
 * MainPresenter constructor therefore cannot rely on injected fields. The factory is created once
 * through create() and holds only the four references passed in.
 */
package pelberex.epay.app.android.ui.main;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a MainPresenter from its three providers, then runs the members injector on it.
 */
public final class MainPresenter_Factory<V extends MainMvpView> implements Factory<MainPresenter<V>> {
    private final MembersInjector<MainPresenter<V>> mainPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenter<V>> mainPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks run only with assertions enabled; without them a null provider is stored
        // and fails later, when get() calls it.
        assert mainPresenterMembersInjector != null;
        this.mainPresenterMembersInjector = mainPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public MainPresenter<V> get() {
        // The constructor arguments are fetched left to right, then the injected object is what
        // get() returns.
        return MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends MainMvpView> Factory<MainPresenter<V>> create(MembersInjector<MainPresenter<V>> mainPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new MainPresenter_Factory<V>(mainPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
