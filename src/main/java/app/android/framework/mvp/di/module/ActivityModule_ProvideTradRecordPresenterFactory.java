/*
 * Provides the TradRecordMvpPresenter binding by taking a TradRecordPresenter from
 * presenterProvider and passing it through ActivityModule.provideTradRecordPresenter. The result
 * is checked for null. Component code obtains the factory from create(), then calls get() for each
 * injection, which repeats the provider and module calls. The static proxy runs the module method
 * on a caller-supplied presenter and does no null check.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.trading_record.TradRecordMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.TradRecordMvpView;
import pelberex.epay.app.android.ui.trading_record.TradRecordPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete TradRecordPresenter to its MVP interface through the module's provider
 * method.
 */
public final class ActivityModule_ProvideTradRecordPresenterFactory implements Factory<TradRecordMvpPresenter<TradRecordMvpView>> {
  private final ActivityModule module;
  /**
   * Consulted on every get(); whether one presenter instance is reused across calls is decided by
   * this provider's scope.
   */
  private final Provider<TradRecordPresenter<TradRecordMvpView>> presenterProvider;

  /**
   * Null checks here depend on assertions being enabled; when they are off, a null is stored and
   * the NullPointerException comes later from get().
   */
  public ActivityModule_ProvideTradRecordPresenterFactory(ActivityModule module, Provider<TradRecordPresenter<TradRecordMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TradRecordMvpPresenter<TradRecordMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<TradRecordMvpPresenter<TradRecordMvpView>>checkNotNull(
        module.provideTradRecordPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TradRecordMvpPresenter<TradRecordMvpView>> create(ActivityModule module, Provider<TradRecordPresenter<TradRecordMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideTradRecordPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTradRecordPresenter(TradRecordPresenter)}. */
  public static TradRecordMvpPresenter<TradRecordMvpView> proxyProvideTradRecordPresenter(ActivityModule instance, TradRecordPresenter<TradRecordMvpView> presenter) {  
    return instance.provideTradRecordPresenter(presenter);
  }
}
