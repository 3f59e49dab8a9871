/*
 * Exposes a LoginPresenter as its LoginMvpPresenter interface for injection. get() takes a
 * concrete presenter from presenterProvider, hands it to the module's provideLoginPresenter and
 * rejects a null result. create() wraps a module and provider in a new factory, and the static
 * proxy calls the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.login.LoginMvpPresenter;
import pelberex.epay.app.android.ui.login.LoginMvpView;
import pelberex.epay.app.android.ui.login.LoginPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete LoginPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideLoginPresenterFactory implements Factory<LoginMvpPresenter<LoginMvpView>> {
  private final ActivityModule module;
  private final Provider<LoginPresenter<LoginMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideLoginPresenterFactory(ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {  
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
  public LoginMvpPresenter<LoginMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<LoginMvpPresenter<LoginMvpView>>checkNotNull(
        module.provideLoginPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMvpPresenter<LoginMvpView>> create(ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLoginPresenter(LoginPresenter)}. */
  public static LoginMvpPresenter<LoginMvpView> proxyProvideLoginPresenter(ActivityModule instance, LoginPresenter<LoginMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideLoginPresenter(presenter);
  }
}
