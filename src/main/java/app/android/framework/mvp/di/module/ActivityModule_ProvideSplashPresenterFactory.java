/*
 * Supplies SplashMvpPresenter by getting a SplashPresenter from presenterProvider and returning
 * whatever ActivityModule.provideSplashPresenter makes of it. create() is the entry point used by
 * component code, and get() repeats the provider and module calls on each injection. The static
 * proxy lets a caller pass its own presenter to the module method, with no null check.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.splash.SplashMvpPresenter;
import pelberex.epay.app.android.ui.splash.SplashMvpView;
import pelberex.epay.app.android.ui.splash.SplashPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete SplashPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashMvpPresenter<SplashMvpView>> {
  private final ActivityModule module;
  /**
   * get() calls this provider each time; the factory itself holds no presenter between calls.
   */
  private final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  /**
   * These asserts are skipped unless assertions are enabled, in which case a null is kept and
   * fails later inside get().
   */
  public ActivityModule_ProvideSplashPresenterFactory(ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<SplashMvpPresenter<SplashMvpView>>checkNotNull(
        module.provideSplashPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashMvpPresenter<SplashMvpView>> create(ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSplashPresenter(SplashPresenter)}. */
  public static SplashMvpPresenter<SplashMvpView> proxyProvideSplashPresenter(ActivityModule instance, SplashPresenter<SplashMvpView> presenter) {  
    return instance.provideSplashPresenter(presenter);
  }
}
