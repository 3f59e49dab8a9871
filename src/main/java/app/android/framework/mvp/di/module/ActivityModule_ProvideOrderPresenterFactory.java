/*
 * Exposes an OrderPresenter as its OrderMvpPresenter interface for injection. get() takes a
 * concrete presenter from presenterProvider, hands it to the module's provideOrderPresenter and
 * rejects a null result. create() wraps a module and provider in a new factory, and the static
 * proxy calls the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.OrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.OrderMvpView;
import pelberex.epay.app.android.ui.orders.OrderPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete OrderPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideOrderPresenterFactory implements Factory<OrderMvpPresenter<OrderMvpView>> {
  private final ActivityModule module;
  private final Provider<OrderPresenter<OrderMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideOrderPresenterFactory(ActivityModule module, Provider<OrderPresenter<OrderMvpView>> presenterProvider) {  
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
  public OrderMvpPresenter<OrderMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<OrderMvpPresenter<OrderMvpView>>checkNotNull(
        module.provideOrderPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderMvpPresenter<OrderMvpView>> create(ActivityModule module, Provider<OrderPresenter<OrderMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideOrderPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOrderPresenter(OrderPresenter)}. */
  public static OrderMvpPresenter<OrderMvpView> proxyProvideOrderPresenter(ActivityModule instance, OrderPresenter<OrderMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideOrderPresenter(presenter);
  }
}
