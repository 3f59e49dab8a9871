/*
 * Supplies a TradRecordPagerAdapter by fetching the AppCompatActivity from activityProvider and
 * handing it to ActivityModule.provideTradRecordPagerAdapter. Nothing is cached here, so every
 * get() asks the module again. The static proxy builds the adapter for an activity the caller
 * passes in, with no null check.
 */
package app.android.framework.mvp.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.trading_record.TradRecordPagerAdapter;

import javax.inject.Provider;

/**
 * Builds the TradRecordPagerAdapter from the activity through the module on every get().
 */
public final class ActivityModule_ProvideTradRecordPagerAdapterFactory implements Factory<TradRecordPagerAdapter> {
  private final ActivityModule module;
  /**
   * Read on each get(), so the adapter is built with whichever activity this provider yields at
   * that moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The asserts only fire with assertions enabled; otherwise a null module or provider fails at
   * the first get().
   */
  public ActivityModule_ProvideTradRecordPagerAdapterFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public TradRecordPagerAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<TradRecordPagerAdapter>checkNotNull(
        module.provideTradRecordPagerAdapter(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TradRecordPagerAdapter> create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {  
    return new ActivityModule_ProvideTradRecordPagerAdapterFactory(module, activityProvider);
  }

  /** Proxies {@link ActivityModule#provideTradRecordPagerAdapter(AppCompatActivity)}. */
  public static TradRecordPagerAdapter proxyProvideTradRecordPagerAdapter(ActivityModule instance, AppCompatActivity activity) {  
    return instance.provideTradRecordPagerAdapter(activity);
  }
}
