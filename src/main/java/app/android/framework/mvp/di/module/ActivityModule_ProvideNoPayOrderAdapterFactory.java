/*
 * Creates a NoPayOrderAdapter through ActivityModule.provideNoPayOrderAdapter on the stored
 * module. The module is the only input.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderAdapter;

public final class ActivityModule_ProvideNoPayOrderAdapterFactory implements Factory<NoPayOrderAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideNoPayOrderAdapterFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NoPayOrderAdapter get() {  
    // The module is called anew on each get(). A null return raises a NullPointerException with
    // the message below.
    return Preconditions.<NoPayOrderAdapter>checkNotNull(
        module.provideNoPayOrderAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoPayOrderAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideNoPayOrderAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideNoPayOrderAdapter()}. */
  public static NoPayOrderAdapter proxyProvideNoPayOrderAdapter(ActivityModule instance) {  
    // Hands back the module's result without the null check that get() performs.
    return instance.provideNoPayOrderAdapter();
  }
}
