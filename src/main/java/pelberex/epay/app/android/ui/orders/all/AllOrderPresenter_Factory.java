/*
 * Builds AllOrderPresenter instances for Dagger. Each get() calls the constructor with the current
 * values of the three providers and then runs the members injector on the new object. The static
 * create method is the entry point that wires these inputs.
 */
package pelberex.epay.app.android.ui.orders.all;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AllOrderPresenter_Factory<V extends AllOrderMvpView> implements Factory<AllOrderPresenter<V>> {
  private final MembersInjector<AllOrderPresenter<V>> allOrderPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AllOrderPresenter_Factory(
      MembersInjector<AllOrderPresenter<V>> allOrderPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise null inputs are stored
    // unchecked.
    assert allOrderPresenterMembersInjector != null;
    this.allOrderPresenterMembersInjector = allOrderPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AllOrderPresenter<V> get() {
    // Every call constructs a fresh presenter, so any sharing between callers comes from the scope
    // the component applies, not from this factory.
    return MembersInjectors.injectMembers(
        allOrderPresenterMembersInjector,
        new AllOrderPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Returns a new factory each call; the inputs are stored unchanged and used on every get().
   */
  public static <V extends AllOrderMvpView> Factory<AllOrderPresenter<V>> create(
      MembersInjector<AllOrderPresenter<V>> allOrderPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AllOrderPresenter_Factory<V>(
        allOrderPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
