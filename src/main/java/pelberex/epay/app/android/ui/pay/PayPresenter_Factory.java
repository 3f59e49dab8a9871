/*
 * Dagger factory that builds a new pay presenter on each get call. It takes a data manager,
 * scheduler provider and composite disposable from their providers and constructs the presenter
 * with them. It then runs the members injector on the new instance before returning it. create is
 * the static entry that wires the four dependencies into a factory.
 */
package pelberex.epay.app.android.ui.pay;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PayPresenter_Factory<V extends PayMvpView> implements Factory<PayPresenter<V>> {
  private final MembersInjector<PayPresenter<V>> payPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter<V>> payPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null is stored here and
    // fails later, when get uses it.
    assert payPresenterMembersInjector != null;
    this.payPresenterMembersInjector = payPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PayPresenter<V> get() {
    // Constructor injection happens first, then field injection through the members injector on
    // the new instance.
    return MembersInjectors.injectMembers(
        payPresenterMembersInjector,
        new PayPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Generic in V so one factory class serves any view type that extends PayMvpView.
   */
  public static <V extends PayMvpView> Factory<PayPresenter<V>> create(
      MembersInjector<PayPresenter<V>> payPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PayPresenter_Factory<V>(
        payPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
