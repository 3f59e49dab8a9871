/*
 * Returns the Application that ApplicationModule was built with, typed as Context, on every get().
 * checkNotNull turns a module built with a null Application into a NullPointerException at
 * injection time. create() wires the factory, and the static proxy calls the module directly with
 * no check.
 */
package app.android.framework.mvp.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application context from the module on every get().
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  /**
   * Checked only when assertions are enabled.
   */
  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    return Preconditions.<Context>checkNotNull(
        module.provideContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideContextFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideContext()}. */
  public static Context proxyProvideContext(ApplicationModule instance) {  
    return instance.provideContext();
  }
}
