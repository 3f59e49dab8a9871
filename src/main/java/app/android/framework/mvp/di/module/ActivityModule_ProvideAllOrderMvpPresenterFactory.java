/*
 * Bridges the concrete AllOrderPresenter to AllOrderMvpPresenter for injection. The component
 * passes in the module and a provider for the concrete class through create(). get() resolves that
 * provider and routes the object through provideAllOrderMvpPresenter, so both the presenter lookup
 * and the module call happen again on every get(). proxyProvideAllOrderMvpPresenter makes the
 * module call alone, for callers that already hold a presenter.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.all.AllOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.all.AllOrderMvpView;
import pelberex.epay.app.android.ui.orders.all.AllOrderPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete AllOrderPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideAllOrderMvpPresenterFactory implements Factory<AllOrderMvpPresenter<AllOrderMvpView>> {
  private final ActivityModule module;
  /**
   * Read once per get() and never stored.
   */
  private final Provider<AllOrderPresenter<AllOrderMvpView>> presenterProvider;

  public ActivityModule_ProvideAllOrderMvpPresenterFactory(ActivityModule module, Provider<AllOrderPresenter<AllOrderMvpView>> presenterProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null module is stored
    // and first fails inside get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AllOrderMvpPresenter<AllOrderMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<AllOrderMvpPresenter<AllOrderMvpView>>checkNotNull(
        module.provideAllOrderMvpPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllOrderMvpPresenter<AllOrderMvpView>> create(ActivityModule module, Provider<AllOrderPresenter<AllOrderMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideAllOrderMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAllOrderMvpPresenter(AllOrderPresenter)}. */
  public static AllOrderMvpPresenter<AllOrderMvpView> proxyProvideAllOrderMvpPresenter(ActivityModule instance, AllOrderPresenter<AllOrderMvpView> presenter) {  
    return instance.provideAllOrderMvpPresenter(presenter);
  }
}
