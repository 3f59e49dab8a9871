/*
 * Exposes a RegisterPresenter as its RegisterMvpPresenter interface for injection. get() takes a
 * concrete presenter from presenterProvider, hands it to the module's provideRegisterPresenter and
 * rejects a null result. create() wraps a module and provider in a new factory, and the static
 * proxy calls the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.register.RegisterMvpPresenter;
import pelberex.epay.app.android.ui.register.RegisterMvpView;
import pelberex.epay.app.android.ui.register.RegisterPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete RegisterPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideRegisterPresenterFactory implements Factory<RegisterMvpPresenter<RegisterMvpView>> {
  private final ActivityModule module;
  private final Provider<RegisterPresenter<RegisterMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideRegisterPresenterFactory(ActivityModule module, Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {  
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
  public RegisterMvpPresenter<RegisterMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<RegisterMvpPresenter<RegisterMvpView>>checkNotNull(
        module.provideRegisterPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterMvpPresenter<RegisterMvpView>> create(ActivityModule module, Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideRegisterPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideRegisterPresenter(RegisterPresenter)}. */
  public static RegisterMvpPresenter<RegisterMvpView> proxyProvideRegisterPresenter(ActivityModule instance, RegisterPresenter<RegisterMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideRegisterPresenter(presenter);
  }
}
