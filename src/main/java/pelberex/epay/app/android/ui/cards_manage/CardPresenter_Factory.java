/*
 * Dagger factory that builds a new CardPresenter on each get(). It takes one value each from the
 * data manager, scheduler and composite disposable providers for the constructor, then passes the
 * object through the members injector before returning it. create only wraps the constructor.
 */
package pelberex.epay.app.android.ui.cards_manage;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CardPresenter_Factory<V extends CardMvpView> implements Factory<CardPresenter<V>> {
    private final MembersInjector<CardPresenter<V>> cardPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CardPresenter_Factory(MembersInjector<CardPresenter<V>> cardPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // These null checks run only when assertions are enabled.
        assert cardPresenterMembersInjector != null;
        this.cardPresenterMembersInjector = cardPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CardPresenter<V> get() {
        // Members are injected only after the constructor has run with its three dependencies, and
        // the injected instance is the one returned.
        return MembersInjectors.injectMembers(cardPresenterMembersInjector, new CardPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends CardMvpView> Factory<CardPresenter<V>> create(MembersInjector<CardPresenter<V>> cardPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CardPresenter_Factory<V>(cardPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
