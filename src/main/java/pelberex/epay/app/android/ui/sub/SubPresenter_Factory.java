/*
 * Builds SubPresenter instances for the injector. Each get() call constructs a new presenter from
 * the current values of the three providers, then runs the members injector over it before
 * returning, so no instance is cached here.
 */
package pelberex.epay.app.android.ui.sub;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubPresenter_Factory<V extends SubMvpView> implements Factory<SubPresenter<V>> {
  private final MembersInjector<SubPresenter<V>> subPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SubPresenter_Factory(
      MembersInjector<SubPresenter<V>> subPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert subPresenterMembersInjector != null;
    this.subPresenterMembersInjector = subPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubPresenter<V> get() {
    // Constructor injection happens first, then MembersInjectors applies field and method
    // injection to that same instance.
    return MembersInjectors.injectMembers(
        subPresenterMembersInjector,
        new SubPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory without calling any
   * provider.
   */
  public static <V extends SubMvpView> Factory<SubPresenter<V>> create(
      MembersInjector<SubPresenter<V>> subPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SubPresenter_Factory<V>(
        subPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
