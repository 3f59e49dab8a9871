/*
 * Builds a FinishOrderPresenter for dependency injection. get() takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers and passes them to the
 * presenter's constructor. It then runs the members injector over the new object before returning
 * it. Every get() call asks each provider again, so whether instances are shared depends on how
 * those providers are scoped. create() is a static shortcut to the constructor.
 */
package pelberex.epay.app.android.ui.orders.finish;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FinishOrderPresenter_Factory<V extends FinishOrderMvpView>
        implements Factory<FinishOrderPresenter<V>> {
  private final MembersInjector<FinishOrderPresenter<V>> finishOrderPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FinishOrderPresenter_Factory(
      MembersInjector<FinishOrderPresenter<V>> finishOrderPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null provider
    // is stored here and fails only when get() dereferences it.
    assert finishOrderPresenterMembersInjector != null;
    this.finishOrderPresenterMembersInjector = finishOrderPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FinishOrderPresenter<V> get() {
    // Constructor injection happens first and member injection second, so injected fields or
    // methods are not yet set while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        finishOrderPresenterMembersInjector,
        new FinishOrderPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends FinishOrderMvpView> Factory<FinishOrderPresenter<V>> create(
      MembersInjector<FinishOrderPresenter<V>> finishOrderPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FinishOrderPresenter_Factory<V>(
        finishOrderPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
