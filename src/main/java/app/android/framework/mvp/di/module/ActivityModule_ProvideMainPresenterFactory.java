/*
 * Exposes a MainPresenter as its MainMvpPresenter interface for injection. get() takes a concrete
 * presenter from presenterProvider, hands it to the module's provideMainPresenter and rejects a
 * null result. create() wraps a module and provider in a new factory, and the static proxy calls
 * the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.main.MainMvpPresenter;
import pelberex.epay.app.android.ui.main.MainMvpView;
import pelberex.epay.app.android.ui.main.MainPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete MainPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideMainPresenterFactory implements Factory<MainMvpPresenter<MainMvpView>> {
  private final ActivityModule module;
  private final Provider<MainPresenter<MainMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideMainPresenterFactory(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {  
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
  public MainMvpPresenter<MainMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<MainMvpPresenter<MainMvpView>>checkNotNull(
        module.provideMainPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainMvpPresenter<MainMvpView>> create(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMainPresenter(MainPresenter)}. */
  public static MainMvpPresenter<MainMvpView> proxyProvideMainPresenter(ActivityModule instance, MainPresenter<MainMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideMainPresenter(presenter);
  }
}
