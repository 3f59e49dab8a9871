package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.all.AllOrderAdapter;

/**
 * Supplies the AllOrderAdapter from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideAllOrderAdapterFactory implements Factory<AllOrderAdapter> {
  /**
   * Only the module is held; no adapter is cached here.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideAllOrderAdapterFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * Each call builds a new AllOrderAdapter on a new empty list; sharing one needs a scope on the
   * binding.
   */
  @Override
  public AllOrderAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<AllOrderAdapter>checkNotNull(
        module.provideAllOrderAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new factory per call, holding the given module by reference.
   */
  public static Factory<AllOrderAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideAllOrderAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideAllOrderAdapter()}. */
  public static AllOrderAdapter proxyProvideAllOrderAdapter(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideAllOrderAdapter();
  }
}
