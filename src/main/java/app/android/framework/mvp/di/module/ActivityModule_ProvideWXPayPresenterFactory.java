/*
 * Supplies WXPayMvpPresenter by taking a WXPayPresenter from presenterProvider and returning
 * ActivityModule.provideWXPayPresenter's result for it. Component code gets the factory from
 * create() and calls get() per injection, with no caching in between. The static proxy runs the
 * module method directly on a presenter the caller provides.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.wxapi.WXPayMvpPresenter;
import pelberex.epay.app.android.wxapi.WXPayMvpView;
import pelberex.epay.app.android.wxapi.WXPayPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete WXPayPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideWXPayPresenterFactory implements Factory<WXPayMvpPresenter<WXPayMvpView>> {
  private final ActivityModule module;
  /**
   * Called on every get(); any single shared presenter must come from this provider's scoping.
   */
  private final Provider<WXPayPresenter<WXPayMvpView>> presenterProvider;

  /**
   * These checks fire only with assertions enabled; otherwise a null argument fails at the first
   * get().
   */
  public ActivityModule_ProvideWXPayPresenterFactory(ActivityModule module, Provider<WXPayPresenter<WXPayMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WXPayMvpPresenter<WXPayMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<WXPayMvpPresenter<WXPayMvpView>>checkNotNull(
        module.provideWXPayPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WXPayMvpPresenter<WXPayMvpView>> create(ActivityModule module, Provider<WXPayPresenter<WXPayMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideWXPayPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideWXPayPresenter(WXPayPresenter)}. */
  public static WXPayMvpPresenter<WXPayMvpView> proxyProvideWXPayPresenter(ActivityModule instance, WXPayPresenter<WXPayMvpView> presenter) {  
    return instance.provideWXPayPresenter(presenter);
  }
}
