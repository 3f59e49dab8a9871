/*
 * Produces the SettingMvpPresenter binding: get() pulls a SettingPresenter from presenterProvider
 * and hands it to ActivityModule.provideSettingMvpPresenter, then checks the result for null.
 * Component code builds the factory with create() and calls get() each time the interface is
 * injected. The static proxy runs the same module call with an explicit presenter and does no null
 * check.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.setting.SettingMvpPresenter;
import pelberex.epay.app.android.ui.setting.SettingMvpView;
import pelberex.epay.app.android.ui.setting.SettingPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete SettingPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideSettingMvpPresenterFactory implements Factory<SettingMvpPresenter<SettingMvpView>> {
  private final ActivityModule module;
  /**
   * Queried on every get(); this factory caches nothing, so any reuse of one SettingPresenter must
   * come from the provider's own scope.
   */
  private final Provider<SettingPresenter<SettingMvpView>> presenterProvider;

  /**
   * Null arguments are caught here only if assertions are enabled; without them the failure moves
   * to the first get().
   */
  public ActivityModule_ProvideSettingMvpPresenterFactory(ActivityModule module, Provider<SettingPresenter<SettingMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingMvpPresenter<SettingMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<SettingMvpPresenter<SettingMvpView>>checkNotNull(
        module.provideSettingMvpPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingMvpPresenter<SettingMvpView>> create(ActivityModule module, Provider<SettingPresenter<SettingMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideSettingMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSettingMvpPresenter(SettingPresenter)}. */
  public static SettingMvpPresenter<SettingMvpView> proxyProvideSettingMvpPresenter(ActivityModule instance, SettingPresenter<SettingMvpView> presenter) {  
    return instance.provideSettingMvpPresenter(presenter);
  }
}
