package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.feed.blogs.BlogAdapter;

/**
 * Supplies the BlogAdapter from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideBlogAdapterFactory implements Factory<BlogAdapter> {
  /**
   * Only the module is held; no adapter is cached.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideBlogAdapterFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * A new BlogAdapter on a new empty ArrayList each call, so it starts with no rows.
   */
  @Override
  public BlogAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<BlogAdapter>checkNotNull(
        module.provideBlogAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each call; every one wraps the same module.
   */
  public static Factory<BlogAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideBlogAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideBlogAdapter()}. */
  public static BlogAdapter proxyProvideBlogAdapter(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideBlogAdapter();
  }
}
