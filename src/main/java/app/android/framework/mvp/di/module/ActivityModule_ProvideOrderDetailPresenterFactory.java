/*
 * Supplies the order-detail presenter. presenterProvider produces an OrderDetailPresenter, and
 * ActivityModule.provideOrderDetailPresenter returns it as the OrderDetailMvpPresenter type
 * delivered by get(). The module and provider are fixed at construction and reused on each call.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.detail.OrderDetailMvpPresenter;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailMvpView;
import pelberex.epay.app.android.ui.orders.detail.OrderDetailPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideOrderDetailPresenterFactory implements Factory<OrderDetailMvpPresenter<OrderDetailMvpView>> {
  private final ActivityModule module;
  /**
   * Asked for a fresh reference every time get() runs.
   */
  private final Provider<OrderDetailPresenter<OrderDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideOrderDetailPresenterFactory(ActivityModule module, Provider<OrderDetailPresenter<OrderDetailMvpView>> presenterProvider) {  
    // Verified only when assertions are enabled in the JVM.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderDetailMvpPresenter<OrderDetailMvpView> get() {  
    // The provider runs first, then the module. checkNotNull passes a non-null presenter through
    // and throws a NullPointerException with the message below for null.
    return Preconditions.<OrderDetailMvpPresenter<OrderDetailMvpView>>checkNotNull(
        module.provideOrderDetailPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailMvpPresenter<OrderDetailMvpView>> create(ActivityModule module, Provider<OrderDetailPresenter<OrderDetailMvpView>> presenterProvider) {  
    // Builds the factory exactly as the constructor would.
    return new ActivityModule_ProvideOrderDetailPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOrderDetailPresenter(OrderDetailPresenter)}. */
  public static OrderDetailMvpPresenter<OrderDetailMvpView> proxyProvideOrderDetailPresenter(ActivityModule instance, OrderDetailPresenter<OrderDetailMvpView> presenter) {  
    // Calls the module with a caller-supplied presenter. There is no provider lookup and no null
    // check here.
    return instance.provideOrderDetailPresenter(presenter);
  }
}
