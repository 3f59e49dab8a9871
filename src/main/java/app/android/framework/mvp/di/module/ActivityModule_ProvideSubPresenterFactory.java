/*
 * Turns a SubPresenter from presenterProvider into the SubMvpPresenter binding through
 * ActivityModule.provideSubPresenter. Component code creates the factory once with create() and
 * calls get() for each injection, repeating both calls every time. The static proxy invokes the
 * module method directly on a given presenter and skips the null check.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.sub.SubMvpPresenter;
import pelberex.epay.app.android.ui.sub.SubMvpView;
import pelberex.epay.app.android.ui.sub.SubPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete SubPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideSubPresenterFactory implements Factory<SubMvpPresenter<SubMvpView>> {
  private final ActivityModule module;
  /**
   * Called anew on each get(); any reuse of one presenter comes from this provider's scoping.
   */
  private final Provider<SubPresenter<SubMvpView>> presenterProvider;

  /**
   * Assertions must be enabled for these checks to fire; otherwise a null surfaces on the first
   * get().
   */
  public ActivityModule_ProvideSubPresenterFactory(ActivityModule module, Provider<SubPresenter<SubMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubMvpPresenter<SubMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<SubMvpPresenter<SubMvpView>>checkNotNull(
        module.provideSubPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubMvpPresenter<SubMvpView>> create(ActivityModule module, Provider<SubPresenter<SubMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideSubPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSubPresenter(SubPresenter)}. */
  public static SubMvpPresenter<SubMvpView> proxyProvideSubPresenter(ActivityModule instance, SubPresenter<SubMvpView> presenter) {  
    return instance.provideSubPresenter(presenter);
  }
}
