/*
 * Dagger factory for RechargePresenter. get() takes one value from each of the three providers and
 * calls the presenter's constructor with them. It then runs the members injector on the new object
 * and returns that object. Each get() call builds a separate presenter instance.
 */
package pelberex.epay.app.android.ui.recharge;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RechargePresenter_Factory<V extends RechargeMvpView>
    implements Factory<RechargePresenter<V>> {
  private final MembersInjector<RechargePresenter<V>> rechargePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter<V>> rechargePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later when get() calls it.
    assert rechargePresenterMembersInjector != null;
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RechargePresenter<V> get() {
    // Construction comes before members injection, so injected fields and methods are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector,
        new RechargePresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as a Factory; V only fixes the compile-time
   * type.
   */
  public static <V extends RechargeMvpView> Factory<RechargePresenter<V>> create(
      MembersInjector<RechargePresenter<V>> rechargePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RechargePresenter_Factory<V>(
        rechargePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
