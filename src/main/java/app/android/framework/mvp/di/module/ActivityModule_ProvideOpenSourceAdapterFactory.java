package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.feed.opensource.OpenSourceAdapter;

/**
 * Supplies the OpenSourceAdapter from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideOpenSourceAdapterFactory implements Factory<OpenSourceAdapter> {
  /**
   * The only dependency; each get() asks it again, since nothing is cached here.
   */
  private final ActivityModule module;

  /**
   * With assertions off, a null module is stored and fails only when get() first runs.
   */
  public ActivityModule_ProvideOpenSourceAdapterFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public OpenSourceAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<OpenSourceAdapter>checkNotNull(
        module.provideOpenSourceAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; each call yields a separate factory.
   */
  public static Factory<OpenSourceAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideOpenSourceAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideOpenSourceAdapter()}. */
  public static OpenSourceAdapter proxyProvideOpenSourceAdapter(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideOpenSourceAdapter();
  }
}
