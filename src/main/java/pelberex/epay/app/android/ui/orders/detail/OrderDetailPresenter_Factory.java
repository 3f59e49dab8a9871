/*
 * Builds an OrderDetailPresenter for Dagger. The static create method wires in a members injector
 * and three providers. Each get() call asks the providers for a data manager, a scheduler provider
 * and a disposable container, constructs a new presenter from them, and then runs the members
 * injector on it. The constructor only stores the four collaborators, asserting that each is
 * non-null.
 */
package pelberex.epay.app.android.ui.orders.detail;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory<V extends OrderDetailMvpView> implements Factory<OrderDetailPresenter<V>> {
  private final MembersInjector<OrderDetailPresenter<V>> orderDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter<V>> orderDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks are Java assertions and run only when assertions are enabled, so a null
    // provider can otherwise be stored and fail only later inside get().
    assert orderDetailPresenterMembersInjector != null;
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OrderDetailPresenter<V> get() {
    // The constructor runs before member injection, and every get() call produces a new presenter,
    // so sharing one presenter has to come from the component's scoping of this factory.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector,
        new OrderDetailPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends OrderDetailMvpView> Factory<OrderDetailPresenter<V>> create(
      MembersInjector<OrderDetailPresenter<V>> orderDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderDetailPresenter_Factory<V>(
        orderDetailPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
