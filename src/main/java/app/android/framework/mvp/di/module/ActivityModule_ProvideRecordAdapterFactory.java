package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.trading_record.record.RecordAdapter;

/**
 * Supplies the RecordAdapter from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideRecordAdapterFactory implements Factory<RecordAdapter> {
  /**
   * The only dependency; each get() asks it again, since nothing is cached here.
   */
  private final ActivityModule module;

  /**
   * With assertions off, a null module is stored and fails only when get() first runs.
   */
  public ActivityModule_ProvideRecordAdapterFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public RecordAdapter get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<RecordAdapter>checkNotNull(
        module.provideRecordAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; each call yields a separate factory.
   */
  public static Factory<RecordAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideRecordAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideRecordAdapter()}. */
  public static RecordAdapter proxyProvideRecordAdapter(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideRecordAdapter();
  }
}
