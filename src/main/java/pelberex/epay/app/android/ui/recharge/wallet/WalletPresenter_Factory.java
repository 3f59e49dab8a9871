/*
 * Dagger factory that builds WalletPresenter. Each get() asks the three providers for a data
 * manager, scheduler provider and composite disposable, constructs a new presenter, runs the
 * members injector on it and returns it. The constructor asserts every dependency is non-null, a
 * check that applies only when assertions are enabled. create is a static wrapper over the
 * constructor. The type parameter V carries through as the presenter's view type.
 */
package pelberex.epay.app.android.ui.recharge.wallet;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WalletPresenter_Factory<V extends WalletMvpView>
    implements Factory<WalletPresenter<V>> {
  private final MembersInjector<WalletPresenter<V>> walletPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter<V>> walletPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // With assertions disabled, null arguments are accepted here and fail only when get() calls
    // them.
    assert walletPresenterMembersInjector != null;
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WalletPresenter<V> get() {
    // Members injection runs on the fully constructed presenter, so every call returns a new,
    // injected instance.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector,
        new WalletPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends WalletMvpView> Factory<WalletPresenter<V>> create(
      MembersInjector<WalletPresenter<V>> walletPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WalletPresenter_Factory<V>(
        walletPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
