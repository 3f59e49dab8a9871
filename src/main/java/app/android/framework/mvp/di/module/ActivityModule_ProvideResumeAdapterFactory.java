package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.trading_record.resume.ResumeAdapter;

/**
 * Supplies the ResumeAdapter from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideResumeAdapterFactory implements Factory<ResumeAdapter> {
  /**
   * Held as given; a null module passes here when assertions are off and fails only at the first
   * get().
   */
  private final ActivityModule module;

  public ActivityModule_ProvideResumeAdapterFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ResumeAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<ResumeAdapter>checkNotNull(
        module.provideResumeAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory. The module is not checked here beyond the constructor's
   * assertion.
   */
  public static Factory<ResumeAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideResumeAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideResumeAdapter()}. */
  public static ResumeAdapter proxyProvideResumeAdapter(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideResumeAdapter();
  }
}
