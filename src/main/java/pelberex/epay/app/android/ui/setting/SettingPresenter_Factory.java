/*
 * Factory that builds a new SettingPresenter on each get(). It takes a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers, calls the constructor, and then
 * runs the members injector over the new instance before returning it. The static create method
 * builds the factory from these four dependencies.
 */
package pelberex.epay.app.android.ui.setting;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingPresenter_Factory<V extends SettingMvpView>
    implements Factory<SettingPresenter<V>> {
  private final MembersInjector<SettingPresenter<V>> settingPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter<V>> settingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only run when assertions are enabled; with them off, a null provider shows up
    // as an exception at the first get().
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call makes a fresh presenter, so sharing one presenter within an activity depends on
   * whatever scoping wraps this factory.
   */
  @Override
  public SettingPresenter<V> get() {
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Generic in V, so one factory type serves any SettingMvpView subtype.
   */
  public static <V extends SettingMvpView> Factory<SettingPresenter<V>> create(
      MembersInjector<SettingPresenter<V>> settingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SettingPresenter_Factory<V>(
        settingPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
