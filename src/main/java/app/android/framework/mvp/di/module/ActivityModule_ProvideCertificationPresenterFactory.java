/*
 * Resolves the certification presenter. presenterProvider produces a concrete
 * CertificationPresenter, and ActivityModule.provideCertificationPresenter maps it to the
 * CertificationMvpPresenter type handed to callers. The module and provider are captured once in
 * the constructor and shared by every later get(). The static helpers below offer the same
 * construction and module call without holding any state.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.persional.certification.CertificationMvpPresenter;
import pelberex.epay.app.android.ui.persional.certification.CertificationMvpView;
import pelberex.epay.app.android.ui.persional.certification.CertificationPresenter;

import javax.inject.Provider;

/**
 * 个人中心
 */
public final class ActivityModule_ProvideCertificationPresenterFactory implements Factory<CertificationMvpPresenter<CertificationMvpView>> {
  private final ActivityModule module;
  /**
   * Queried once per get() for the presenter passed into the module.
   */
  private final Provider<CertificationPresenter<CertificationMvpView>> presenterProvider;

  public ActivityModule_ProvideCertificationPresenterFactory(ActivityModule module, Provider<CertificationPresenter<CertificationMvpView>> presenterProvider) {  
    // Enforced only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CertificationMvpPresenter<CertificationMvpView> get() {  
    // The presenter comes from the provider first, then from the module method. checkNotNull
    // passes a non-null result through and throws a NullPointerException carrying the message
    // below for null.
    return Preconditions.<CertificationMvpPresenter<CertificationMvpView>>checkNotNull(
        module.provideCertificationPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationMvpPresenter<CertificationMvpView>> create(ActivityModule module, Provider<CertificationPresenter<CertificationMvpView>> presenterProvider) {  
    // Equivalent to calling the constructor with the same module and provider.
    return new ActivityModule_ProvideCertificationPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideCertificationPresenter(CertificationPresenter)}. */
  public static CertificationMvpPresenter<CertificationMvpView> proxyProvideCertificationPresenter(ActivityModule instance, CertificationPresenter<CertificationMvpView> presenter) {  
    // Invokes the module with the given presenter directly, bypassing presenterProvider and the
    // null check in get().
    return instance.provideCertificationPresenter(presenter);
  }
}
