/*
 * Supplies the forgotten-password presenter. presenterProvider yields a ForgetPwdPresenter, which
 * ActivityModule.provideForgetPwdPresenter turns into the ForgetPwdMvpPresenter returned from
 * get(). Construction fixes both collaborators, and get() reuses them on every call.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdMvpPresenter;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdMvpView;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideForgetPwdPresenterFactory implements Factory<ForgetPwdMvpPresenter<ForgetPwdMvpView>> {
  private final ActivityModule module;
  /**
   * Consulted on each get() for the presenter passed to the module.
   */
  private final Provider<ForgetPwdPresenter<ForgetPwdMvpView>> presenterProvider;

  public ActivityModule_ProvideForgetPwdPresenterFactory(ActivityModule module, Provider<ForgetPwdPresenter<ForgetPwdMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgetPwdMvpPresenter<ForgetPwdMvpView> get() {  
    // Provider first, module second. If the module returns null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.<ForgetPwdMvpPresenter<ForgetPwdMvpView>>checkNotNull(
        module.provideForgetPwdPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPwdMvpPresenter<ForgetPwdMvpView>> create(ActivityModule module, Provider<ForgetPwdPresenter<ForgetPwdMvpView>> presenterProvider) {  
    // Static form of the constructor with identical inputs.
    return new ActivityModule_ProvideForgetPwdPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideForgetPwdPresenter(ForgetPwdPresenter)}. */
  public static ForgetPwdMvpPresenter<ForgetPwdMvpView> proxyProvideForgetPwdPresenter(ActivityModule instance, ForgetPwdPresenter<ForgetPwdMvpView> presenter) {  
    // Skips the provider and the null check; the caller supplies the presenter.
    return instance.provideForgetPwdPresenter(presenter);
  }
}
