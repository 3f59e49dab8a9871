/*
 * Hands out a FinishOrderAdapter by delegating to ActivityModule.provideFinishOrderAdapter on the
 * stored module. The module is its only input.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.finish.FinishOrderAdapter;

public final class ActivityModule_ProvideFinishOrderAdapterFactory implements Factory<FinishOrderAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideFinishOrderAdapterFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FinishOrderAdapter get() {  
    // Every call reaches the module method. A null result ends in a NullPointerException with the
    // message below rather than a null return.
    return Preconditions.<FinishOrderAdapter>checkNotNull(
        module.provideFinishOrderAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinishOrderAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideFinishOrderAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideFinishOrderAdapter()}. */
  public static FinishOrderAdapter proxyProvideFinishOrderAdapter(ActivityModule instance) {  
    // No null check is applied, unlike get().
    return instance.provideFinishOrderAdapter();
  }
}
