/*
 * Exposes an OpenSourcePresenter as its OpenSourceMvpPresenter interface for injection. get()
 * takes a concrete presenter from presenterProvider, hands it to the module's
 * provideOpenSourcePresenter and rejects a null result. create() wraps a module and provider in a
 * new factory, and the static proxy calls the module method directly with a presenter the caller
 * already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.feed.opensource.OpenSourceMvpPresenter;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceMvpView;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourcePresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete OpenSourcePresenter to its MVP interface through the module's provider
 * method.
 */
public final class ActivityModule_ProvideOpenSourcePresenterFactory implements Factory<OpenSourceMvpPresenter<OpenSourceMvpView>> {
  private final ActivityModule module;
  private final Provider<OpenSourcePresenter<OpenSourceMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideOpenSourcePresenterFactory(ActivityModule module, Provider<OpenSourcePresenter<OpenSourceMvpView>> presenterProvider) {  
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
  public OpenSourceMvpPresenter<OpenSourceMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<OpenSourceMvpPresenter<OpenSourceMvpView>>checkNotNull(
        module.provideOpenSourcePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as Factory.
   */
  public static Factory<OpenSourceMvpPresenter<OpenSourceMvpView>> create(ActivityModule module, Provider<OpenSourcePresenter<OpenSourceMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideOpenSourcePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOpenSourcePresenter(OpenSourcePresenter)}. */
  public static OpenSourceMvpPresenter<OpenSourceMvpView> proxyProvideOpenSourcePresenter(ActivityModule instance, OpenSourcePresenter<OpenSourceMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideOpenSourcePresenter(presenter);
  }
}
