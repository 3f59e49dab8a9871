/*
 * Turns the ActivityModule's provideOrderPagerAdapter into a Factory. get() takes the activity
 * from activityProvider, passes it to the module and rejects a null result; create() builds the
 * factory, and the static proxy makes the bare module call.
 */
package app.android.framework.mvp.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.OrderPagerAdapter;

import javax.inject.Provider;

/**
 * Builds the OrderPagerAdapter from the activity through the module on every get().
 */
public final class ActivityModule_ProvideOrderPagerAdapterFactory implements Factory<OrderPagerAdapter> {
  private final ActivityModule module;
  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideOrderPagerAdapterFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached here, so each call asks the provider and the module again.
   */
  @Override
  public OrderPagerAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<OrderPagerAdapter>checkNotNull(
        module.provideOrderPagerAdapter(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPagerAdapter> create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {  
    return new ActivityModule_ProvideOrderPagerAdapterFactory(module, activityProvider);
  }

  /** Proxies {@link ActivityModule#provideOrderPagerAdapter(AppCompatActivity)}. */
  public static OrderPagerAdapter proxyProvideOrderPagerAdapter(ActivityModule instance, AppCompatActivity activity) {  
    // Returns the module's value without the null check that get() applies.
    return instance.provideOrderPagerAdapter(activity);
  }
}
