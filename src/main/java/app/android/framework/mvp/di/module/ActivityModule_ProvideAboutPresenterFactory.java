/*
 * Turns the module's About presenter method into a Factory. Each get() first asks
 * presenterProvider for the concrete AboutPresenter, then hands it to
 * ActivityModule.provideAboutPresenter and returns the result as the MVP interface. The factory
 * holds no instance, so repeated get() calls repeat both steps. create() is how a component builds
 * one, and the static proxy calls the module method directly, skipping the null check in get().
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.about.AboutMvpPresenter;
import pelberex.epay.app.android.ui.about.AboutMvpView;
import pelberex.epay.app.android.ui.about.AboutPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete AboutPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideAboutPresenterFactory implements Factory<AboutMvpPresenter<AboutMvpView>> {
  private final ActivityModule module;
  /**
   * This is the source of the concrete presenter; whether get() returns a shared or a new
   * presenter is decided by this provider, not by the factory.
   */
  private final Provider<AboutPresenter<AboutMvpView>> presenterProvider;

  public ActivityModule_ProvideAboutPresenterFactory(ActivityModule module, Provider<AboutPresenter<AboutMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutMvpPresenter<AboutMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<AboutMvpPresenter<AboutMvpView>>checkNotNull(
        module.provideAboutPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutMvpPresenter<AboutMvpView>> create(ActivityModule module, Provider<AboutPresenter<AboutMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideAboutPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAboutPresenter(AboutPresenter)}. */
  public static AboutMvpPresenter<AboutMvpView> proxyProvideAboutPresenter(ActivityModule instance, AboutPresenter<AboutMvpView> presenter) {  
    return instance.provideAboutPresenter(presenter);
  }
}
