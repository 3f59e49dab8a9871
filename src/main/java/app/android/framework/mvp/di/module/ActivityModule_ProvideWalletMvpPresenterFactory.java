/*
 * Provides the WalletMvpPresenter binding: get() obtains a WalletPresenter from presenterProvider,
 * passes it to ActivityModule.provideWalletMvpPresenter, and rejects a null result. Component code
 * makes the factory through create() and calls get() on each injection. The static proxy performs
 * only the module call, on a presenter the caller supplies, with no null check.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.recharge.wallet.WalletMvpPresenter;
import pelberex.epay.app.android.ui.recharge.wallet.WalletMvpView;
import pelberex.epay.app.android.ui.recharge.wallet.WalletPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete WalletPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideWalletMvpPresenterFactory implements Factory<WalletMvpPresenter<WalletMvpView>> {
  private final ActivityModule module;
  /**
   * Queried each time get() runs; the factory stores no presenter, so reuse is up to the provider.
   */
  private final Provider<WalletPresenter<WalletMvpView>> presenterProvider;

  /**
   * Assertions must be enabled for a null here to be caught now, not at the first get().
   */
  public ActivityModule_ProvideWalletMvpPresenterFactory(ActivityModule module, Provider<WalletPresenter<WalletMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WalletMvpPresenter<WalletMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<WalletMvpPresenter<WalletMvpView>>checkNotNull(
        module.provideWalletMvpPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletMvpPresenter<WalletMvpView>> create(ActivityModule module, Provider<WalletPresenter<WalletMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideWalletMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideWalletMvpPresenter(WalletPresenter)}. */
  public static WalletMvpPresenter<WalletMvpView> proxyProvideWalletMvpPresenter(ActivityModule instance, WalletPresenter<WalletMvpView> presenter) {  
    return instance.provideWalletMvpPresenter(presenter);
  }
}
