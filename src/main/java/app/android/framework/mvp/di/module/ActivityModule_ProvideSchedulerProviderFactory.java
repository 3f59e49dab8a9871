package app.android.framework.mvp.di.module;

import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SchedulerProvider from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  /**
   * Held as given; a null module passes here when assertions are off and fails only at the first
   * get().
   */
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<SchedulerProvider>checkNotNull(
        module.provideSchedulerProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory. The module is not checked here beyond the constructor's
   * assertion.
   */
  public static Factory<SchedulerProvider> create(ActivityModule module) {  
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  /** Proxies {@link ActivityModule#provideSchedulerProvider()}. */
  public static SchedulerProvider proxyProvideSchedulerProvider(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideSchedulerProvider();
  }
}
