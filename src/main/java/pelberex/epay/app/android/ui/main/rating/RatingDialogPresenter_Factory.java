/*
 * RatingDialogPresenter instances come out of get(), one new object per call, built from whatever
 * the data-manager, scheduler and disposable providers return at that moment. The members injector
 * runs on the finished object, so its injected fields are filled only after the constructor has
 * completed and cannot be used inside it. The type parameter V is fixed by the caller of create(),
 * bounded by RatingDialogMvpView. Apart from the four references handed to the constructor the
 * factory keeps no state.
 */
package pelberex.epay.app.android.ui.main.rating;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a RatingDialogPresenter from its three providers, then runs the members injector on it.
 */
public final class RatingDialogPresenter_Factory<V extends RatingDialogMvpView> implements Factory<RatingDialogPresenter<V>> {
    private final MembersInjector<RatingDialogPresenter<V>> ratingDialogPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public RatingDialogPresenter_Factory(MembersInjector<RatingDialogPresenter<V>> ratingDialogPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // Null checks here depend on assertions being enabled; otherwise a null provider only
        // shows up as a failure inside get().
        assert ratingDialogPresenterMembersInjector != null;
        this.ratingDialogPresenterMembersInjector = ratingDialogPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public RatingDialogPresenter<V> get() {
        // Providers are queried in argument order, data manager first, before the injector sees
        // the new presenter.
        return MembersInjectors.injectMembers(ratingDialogPresenterMembersInjector, new RatingDialogPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends RatingDialogMvpView> Factory<RatingDialogPresenter<V>> create(MembersInjector<RatingDialogPresenter<V>> ratingDialogPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new RatingDialogPresenter_Factory<V>(ratingDialogPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
