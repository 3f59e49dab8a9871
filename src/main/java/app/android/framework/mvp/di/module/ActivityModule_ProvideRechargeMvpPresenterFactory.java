/*
 * Exposes a RechargePresenter as its RechargeMvpPresenter interface for injection. get() takes a
 * concrete presenter from presenterProvider, hands it to the module's provideRechargeMvpPresenter
 * and rejects a null result. create() wraps a module and provider in a new factory, and the static
 * proxy calls the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.recharge.RechargeMvpPresenter;
import pelberex.epay.app.android.ui.recharge.RechargeMvpView;
import pelberex.epay.app.android.ui.recharge.RechargePresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete RechargePresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideRechargeMvpPresenterFactory implements Factory<RechargeMvpPresenter<RechargeMvpView>> {
  private final ActivityModule module;
  private final Provider<RechargePresenter<RechargeMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideRechargeMvpPresenterFactory(ActivityModule module, Provider<RechargePresenter<RechargeMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call asks presenterProvider again, so whether the presenter is shared depends on that
   * provider.
   */
  @Override
  public RechargeMvpPresenter<RechargeMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<RechargeMvpPresenter<RechargeMvpView>>checkNotNull(
        module.provideRechargeMvpPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeMvpPresenter<RechargeMvpView>> create(ActivityModule module, Provider<RechargePresenter<RechargeMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideRechargeMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideRechargeMvpPresenter(RechargePresenter)}. */
  public static RechargeMvpPresenter<RechargeMvpView> proxyProvideRechargeMvpPresenter(ActivityModule instance, RechargePresenter<RechargeMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideRechargeMvpPresenter(presenter);
  }
}
