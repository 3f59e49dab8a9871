/*
 * Builds ForgetPwdPresenter instances for Dagger. Each get call reads fresh values from the three
 * providers, constructs a new presenter with them, and runs the members injector over it before
 * returning it. The factory keeps no instance itself, so two get calls return two distinct
 * presenters.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory<V extends ForgetPwdMvpView>
  implements Factory<ForgetPwdPresenter<V>> {
  private final MembersInjector<ForgetPwdPresenter<V>> forgetPwdPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter<V>> forgetPwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and surfaces as a NullPointerException when get dereferences it.
    assert forgetPwdPresenterMembersInjector != null;
    this.forgetPwdPresenterMembersInjector = forgetPwdPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ForgetPwdPresenter<V> get() {
    // Arguments follow the presenter constructor's order: DataManager, SchedulerProvider, then
    // CompositeDisposable. Member injection happens on the finished object, after construction.
    return MembersInjectors.injectMembers(
        forgetPwdPresenterMembersInjector,
        new ForgetPwdPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor; the caller's type argument fixes
   * the presenter's view type.
   */
  public static <V extends ForgetPwdMvpView> Factory<ForgetPwdPresenter<V>> create(
      MembersInjector<ForgetPwdPresenter<V>> forgetPwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ForgetPwdPresenter_Factory<V>(
        forgetPwdPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
