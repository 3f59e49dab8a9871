/*
 * Builds a CancelOrderPresenter for Dagger. The static create method wires in a members injector
 * and three providers. Each get() call asks the providers for a data manager, a scheduler provider
 * and a disposable container, and constructs a new presenter from them. It then passes that
 * presenter through the members injector so any injected fields or methods are filled after the
 * constructor has run. The constructor only stores the four collaborators.
 */
package pelberex.epay.app.android.ui.orders.cancel;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CancelOrderPresenter_Factory<V extends CancelOrderMvpView> implements Factory<CancelOrderPresenter<V>> {
  private final MembersInjector<CancelOrderPresenter<V>> cancelOrderPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CancelOrderPresenter_Factory(
      MembersInjector<CancelOrderPresenter<V>> cancelOrderPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null collaborator is stored and only surfaces when get() calls it.
    assert cancelOrderPresenterMembersInjector != null;
    this.cancelOrderPresenterMembersInjector = cancelOrderPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CancelOrderPresenter<V> get() {
    // Order matters here: the presenter is fully constructed before member injection, and every
    // call creates a new presenter even if the providers return shared collaborators.
    return MembersInjectors.injectMembers(
        cancelOrderPresenterMembersInjector,
        new CancelOrderPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends CancelOrderMvpView> Factory<CancelOrderPresenter<V>> create(
      MembersInjector<CancelOrderPresenter<V>> cancelOrderPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CancelOrderPresenter_Factory<V>(
        cancelOrderPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
