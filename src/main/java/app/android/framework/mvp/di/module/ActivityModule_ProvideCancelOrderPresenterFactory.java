/*
 * Supplies the cancel-order presenter in two steps: a concrete CancelOrderPresenter is taken from
 * presenterProvider, then ActivityModule.provideCancelOrderPresenter receives it and picks the
 * object exposed under the CancelOrderMvpPresenter type. The module and provider are fixed at
 * construction and reused by every get() call.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.cancel.CancelOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderMvpView;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderPresenter;

import javax.inject.Provider;

/**
 * 取消订单
 */
public final class ActivityModule_ProvideCancelOrderPresenterFactory implements Factory<CancelOrderMvpPresenter<CancelOrderMvpView>> {
  private final ActivityModule module;
  /**
   * Source of the concrete presenter handed to the module. It is queried once per get() call.
   */
  private final Provider<CancelOrderPresenter<CancelOrderMvpView>> presenterProvider;

  public ActivityModule_ProvideCancelOrderPresenterFactory(ActivityModule module, Provider<CancelOrderPresenter<CancelOrderMvpView>> presenterProvider) {  
    // This null check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CancelOrderMvpPresenter<CancelOrderMvpView> get() {  
    // The provider is resolved before the module method runs. If the module returns null,
    // checkNotNull throws a NullPointerException with the message below instead of handing null to
    // the caller.
    return Preconditions.<CancelOrderMvpPresenter<CancelOrderMvpView>>checkNotNull(
        module.provideCancelOrderPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelOrderMvpPresenter<CancelOrderMvpView>> create(ActivityModule module, Provider<CancelOrderPresenter<CancelOrderMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideCancelOrderPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideCancelOrderPresenter(CancelOrderPresenter)}. */
  public static CancelOrderMvpPresenter<CancelOrderMvpView> proxyProvideCancelOrderPresenter(ActivityModule instance, CancelOrderPresenter<CancelOrderMvpView> presenter) {  
    // Calls the module directly with a presenter the caller supplies. This skips both
    // presenterProvider and the null check done in get().
    return instance.provideCancelOrderPresenter(presenter);
  }
}
