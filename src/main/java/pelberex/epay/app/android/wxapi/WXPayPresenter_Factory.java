/*
 * Builds WXPayPresenter instances for dependency injection. get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers, constructs the presenter with
 * them, then runs the members injector over the new object and returns it, so each call to get()
 * builds a fresh presenter. create is a static shortcut to the constructor.
 */
package pelberex.epay.app.android.wxapi;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WXPayPresenter_Factory<V extends WXPayMvpView> implements Factory<WXPayPresenter<V>> {
  /**
   * Applied to each presenter after its constructor returns.
   */
  private final MembersInjector<WXPayPresenter<V>> wXPayPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WXPayPresenter_Factory(
      MembersInjector<WXPayPresenter<V>> wXPayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only check anything when assertions are enabled; otherwise a null provider
    // surfaces as an exception inside get().
    assert wXPayPresenterMembersInjector != null;
    this.wXPayPresenterMembersInjector = wXPayPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WXPayPresenter<V> get() {
    // Each provider's get() is called on every invocation, so whether collaborators are shared
    // depends on how those providers are bound.
    return MembersInjectors.injectMembers(
        wXPayPresenterMembersInjector,
        new WXPayPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends WXPayMvpView> Factory<WXPayPresenter<V>> create(
      MembersInjector<WXPayPresenter<V>> wXPayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WXPayPresenter_Factory<V>(
        wXPayPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
