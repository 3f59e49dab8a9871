/*
 * Hands Dagger a ResumeMvpPresenter by taking a ResumePresenter from presenterProvider and passing
 * it through ActivityModule.provideResumePresenter, so injection sites can depend on the interface
 * type. Generated component code wires the factory with create(), and then calls get() on each
 * request. The static proxy calls the module method directly, with no factory and no null check.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.trading_record.resume.ResumeMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeMvpView;
import pelberex.epay.app.android.ui.trading_record.resume.ResumePresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete ResumePresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideResumePresenterFactory implements Factory<ResumeMvpPresenter<ResumeMvpView>> {
  private final ActivityModule module;
  /**
   * Asked once on each get(); whether the same presenter comes back every time depends on how this
   * provider is scoped, not on this factory.
   */
  private final Provider<ResumePresenter<ResumeMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * shows up as a NullPointerException at the first get().
   */
  public ActivityModule_ProvideResumePresenterFactory(ActivityModule module, Provider<ResumePresenter<ResumeMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ResumeMvpPresenter<ResumeMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<ResumeMvpPresenter<ResumeMvpView>>checkNotNull(
        module.provideResumePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResumeMvpPresenter<ResumeMvpView>> create(ActivityModule module, Provider<ResumePresenter<ResumeMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideResumePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideResumePresenter(ResumePresenter)}. */
  public static ResumeMvpPresenter<ResumeMvpView> proxyProvideResumePresenter(ActivityModule instance, ResumePresenter<ResumeMvpView> presenter) {  
    return instance.provideResumePresenter(presenter);
  }
}
