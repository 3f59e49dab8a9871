/*
 * Exposes a PersionInfoPresenter as its PersionInfoMvpPresenter interface for injection. get()
 * takes a concrete presenter from presenterProvider, hands it to the module's
 * providePersionInfoPresenter and rejects a null result. create() wraps a module and provider in a
 * new factory, and the static proxy calls the module method directly with a presenter the caller
 * already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.persional.PersionInfoMvpPresenter;
import pelberex.epay.app.android.ui.persional.PersionInfoMvpView;
import pelberex.epay.app.android.ui.persional.PersionInfoPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete PersionInfoPresenter to its MVP interface through the module's provider
 * method.
 */
public final class ActivityModule_ProvidePersionInfoPresenterFactory implements Factory<PersionInfoMvpPresenter<PersionInfoMvpView>> {
  private final ActivityModule module;
  private final Provider<PersionInfoPresenter<PersionInfoMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvidePersionInfoPresenterFactory(ActivityModule module, Provider<PersionInfoPresenter<PersionInfoMvpView>> presenterProvider) {  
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
  public PersionInfoMvpPresenter<PersionInfoMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<PersionInfoMvpPresenter<PersionInfoMvpView>>checkNotNull(
        module.providePersionInfoPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as Factory.
   */
  public static Factory<PersionInfoMvpPresenter<PersionInfoMvpView>> create(ActivityModule module, Provider<PersionInfoPresenter<PersionInfoMvpView>> presenterProvider) {  
    return new ActivityModule_ProvidePersionInfoPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#providePersionInfoPresenter(PersionInfoPresenter)}. */
  public static PersionInfoMvpPresenter<PersionInfoMvpView> proxyProvidePersionInfoPresenter(ActivityModule instance, PersionInfoPresenter<PersionInfoMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.providePersionInfoPresenter(presenter);
  }
}
