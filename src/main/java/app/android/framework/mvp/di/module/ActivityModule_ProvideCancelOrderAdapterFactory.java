package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.cancel.CancelOrderAdapter;

/**
 * Supplies the CancelOrderAdapter from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideCancelOrderAdapterFactory implements Factory<CancelOrderAdapter> {
  /**
   * Only the module is held; no adapter is cached here.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideCancelOrderAdapterFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * Each call builds a new CancelOrderAdapter on a new empty list, so two callers never share
   * rows.
   */
  @Override
  public CancelOrderAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<CancelOrderAdapter>checkNotNull(
        module.provideCancelOrderAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new factory per call, holding the given module by reference.
   */
  public static Factory<CancelOrderAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideCancelOrderAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideCancelOrderAdapter()}. */
  public static CancelOrderAdapter proxyProvideCancelOrderAdapter(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideCancelOrderAdapter();
  }
}
