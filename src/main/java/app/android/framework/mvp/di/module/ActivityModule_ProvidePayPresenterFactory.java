/*
 * Exposes a PayPresenter as its PayMvpPresenter interface for injection. get() takes a concrete
 * presenter from presenterProvider, hands it to the module's providePayPresenter and rejects a
 * null result. create() wraps a module and provider in a new factory, and the static proxy calls
 * the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.pay.PayMvpPresenter;
import pelberex.epay.app.android.ui.pay.PayMvpView;
import pelberex.epay.app.android.ui.pay.PayPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete PayPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvidePayPresenterFactory implements Factory<PayMvpPresenter<PayMvpView>> {
  private final ActivityModule module;
  private final Provider<PayPresenter<PayMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvidePayPresenterFactory(ActivityModule module, Provider<PayPresenter<PayMvpView>> presenterProvider) {  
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
  public PayMvpPresenter<PayMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<PayMvpPresenter<PayMvpView>>checkNotNull(
        module.providePayPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayMvpPresenter<PayMvpView>> create(ActivityModule module, Provider<PayPresenter<PayMvpView>> presenterProvider) {  
    return new ActivityModule_ProvidePayPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#providePayPresenter(PayPresenter)}. */
  public static PayMvpPresenter<PayMvpView> proxyProvidePayPresenter(ActivityModule instance, PayPresenter<PayMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.providePayPresenter(presenter);
  }
}
