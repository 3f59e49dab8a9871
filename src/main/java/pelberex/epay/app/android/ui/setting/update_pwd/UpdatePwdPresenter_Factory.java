/*
 * Builds UpdatePwdPresenter instances for Dagger. Each get call pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers, constructs a new presenter with
 * them, and passes it through the members injector before returning it. No instance is cached
 * here, so every get yields a separate presenter.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdatePwdPresenter_Factory<V extends UpdatePwdMvpView>
  implements Factory<UpdatePwdPresenter<V>> {
  private final MembersInjector<UpdatePwdPresenter<V>> updatePwdPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdatePwdPresenter_Factory(
      MembersInjector<UpdatePwdPresenter<V>> updatePwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only run when assertions are enabled. Without them a null provider is kept and
    // fails with a NullPointerException once get dereferences it.
    assert updatePwdPresenterMembersInjector != null;
    this.updatePwdPresenterMembersInjector = updatePwdPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UpdatePwdPresenter<V> get() {
    // The three provider values are read in constructor order on every call; members are injected
    // into the new object only after it is constructed.
    return MembersInjectors.injectMembers(
        updatePwdPresenterMembersInjector,
        new UpdatePwdPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor; the caller's type argument fixes
   * the view type.
   */
  public static <V extends UpdatePwdMvpView> Factory<UpdatePwdPresenter<V>> create(
      MembersInjector<UpdatePwdPresenter<V>> updatePwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpdatePwdPresenter_Factory<V>(
        updatePwdPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
