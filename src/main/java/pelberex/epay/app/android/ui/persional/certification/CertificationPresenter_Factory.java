/*
 * Dagger factory that builds a CertificationPresenter on each get call. It pulls a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers and calls the constructor. It
 * then runs the members injector on the new object before returning it.
 */
package pelberex.epay.app.android.ui.persional.certification;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CertificationPresenter_Factory<V extends CertificationMvpView>
        implements Factory<CertificationPresenter<V>> {
    /**
     * Applied after construction, so any injected fields are set only once the constructor has
     * run.
     */
    private final MembersInjector<CertificationPresenter<V>> certificationPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CertificationPresenter_Factory(
            MembersInjector<CertificationPresenter<V>> certificationPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks only run when Java assertions are enabled. Otherwise a null provider shows
        // up later as a NullPointerException in get.
        assert certificationPresenterMembersInjector != null;
        this.certificationPresenterMembersInjector = certificationPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CertificationPresenter<V> get() {
        // Nothing is cached here: each call constructs a new presenter and asks every provider
        // again.
        return MembersInjectors.injectMembers(
                certificationPresenterMembersInjector,
                new CertificationPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Static entry point for obtaining the factory. It only forwards its arguments to the
     * constructor, with V fixed by the caller.
     */
    public static <V extends CertificationMvpView> Factory<CertificationPresenter<V>> create(
            MembersInjector<CertificationPresenter<V>> certificationPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CertificationPresenter_Factory<V>(
                certificationPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
