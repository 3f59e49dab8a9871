/*
 * Builds MonthPresenter objects for Dagger. Every get() reads the DataManager, SchedulerProvider
 * and CompositeDisposable providers in that order and passes the values to the constructor. It
 * then hands the result through the members injector before returning it, so one presenter is
 * created per call.
 */
package pelberex.epay.app.android.ui.recharge.month;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MonthPresenter_Factory<V extends MonthMvpView>
    implements Factory<MonthPresenter<V>> {
  private final MembersInjector<MonthPresenter<V>> monthPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MonthPresenter_Factory(
      MembersInjector<MonthPresenter<V>> monthPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Plain assert statements, so with assertions disabled a null argument is accepted here and
    // only surfaces when get() calls into it.
    assert monthPresenterMembersInjector != null;
    this.monthPresenterMembersInjector = monthPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MonthPresenter<V> get() {
    // MembersInjectors.injectMembers runs the injector on the instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        monthPresenterMembersInjector,
        new MonthPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Typed static constructor. Because of erasure, the generic V has no runtime effect, so one
   * factory serves any MonthMvpView subtype.
   */
  public static <V extends MonthMvpView> Factory<MonthPresenter<V>> create(
      MembersInjector<MonthPresenter<V>> monthPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MonthPresenter_Factory<V>(
        monthPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
