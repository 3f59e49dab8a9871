/*
 * Delivers UpdatePwdMvpPresenter to injection sites by getting an UpdatePwdPresenter from
 * presenterProvider and running it through ActivityModule.provideUpdatePwdPresenter. A null result
 * is rejected. create() builds the factory for component code; every get() repeats both calls,
 * since no instance is kept. The static proxy applies the module method to a given presenter
 * without the null check.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdMvpPresenter;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdMvpView;
import pelberex.epay.app.android.ui.setting.update_pwd.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete UpdatePwdPresenter to its MVP interface through the module's provider
 * method.
 */
public final class ActivityModule_ProvideUpdatePwdPresenterFactory implements Factory<UpdatePwdMvpPresenter<UpdatePwdMvpView>> {
  private final ActivityModule module;
  /**
   * Asked for a presenter on each get(); sharing one instance across injections depends on how
   * this provider is scoped.
   */
  private final Provider<UpdatePwdPresenter<UpdatePwdMvpView>> presenterProvider;

  /**
   * Effective only when assertions are enabled; otherwise a null provider is kept and fails when
   * get() dereferences it.
   */
  public ActivityModule_ProvideUpdatePwdPresenterFactory(ActivityModule module, Provider<UpdatePwdPresenter<UpdatePwdMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UpdatePwdMvpPresenter<UpdatePwdMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<UpdatePwdMvpPresenter<UpdatePwdMvpView>>checkNotNull(
        module.provideUpdatePwdPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePwdMvpPresenter<UpdatePwdMvpView>> create(ActivityModule module, Provider<UpdatePwdPresenter<UpdatePwdMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideUpdatePwdPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideUpdatePwdPresenter(UpdatePwdPresenter)}. */
  public static UpdatePwdMvpPresenter<UpdatePwdMvpView> proxyProvideUpdatePwdPresenter(ActivityModule instance, UpdatePwdPresenter<UpdatePwdMvpView> presenter) {  
    return instance.provideUpdatePwdPresenter(presenter);
  }
}
