/*
 * Builds PersionInfoPresenter instances for injection. get() takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers, constructs the presenter with
 * them, and then runs the members injector on it. create is a static shortcut to the constructor
 * that takes the same four dependencies.
 */
package pelberex.epay.app.android.ui.persional;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PersionInfoPresenter_Factory<V extends PersionInfoMvpView> implements Factory<PersionInfoPresenter<V>> {
  public PersionInfoPresenter_Factory(
      MembersInjector<PersionInfoPresenter<V>> persionInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null provider is
    // stored and fails later when get is called.
    assert persionInfoPresenterMembersInjector != null;
    this.persionInfoPresenterMembersInjector = persionInfoPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PersionInfoPresenter<V> get() {
    // Each call builds a new presenter and queries every provider again, so scoping is left to the
    // caller's component.
    return MembersInjectors.injectMembers(
        persionInfoPresenterMembersInjector,
        new PersionInfoPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Generic so that one factory type can serve any view type V.
   */
  public static <V extends PersionInfoMvpView> Factory<PersionInfoPresenter<V>> create(
      MembersInjector<PersionInfoPresenter<V>> persionInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PersionInfoPresenter_Factory<V>(
        persionInfoPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }

  private final MembersInjector<PersionInfoPresenter<V>> persionInfoPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
}
