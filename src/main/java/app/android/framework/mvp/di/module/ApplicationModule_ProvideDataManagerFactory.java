/*
 * Feeds the Context from contextProvider into ApplicationModule.provideDataManager. On each call
 * that method builds new AppPreferencesHelper, ApiHeader, AppApiHelper and AppDataManager objects,
 * and checkNotNull rejects a null result. create() is used by the component; the static proxy
 * calls the module with a given Context.
 */
package app.android.framework.mvp.di.module;

import android.content.Context;

import app.android.framework.mvp.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a DataManager through the module on every get(); DaggerApplicationComponent keeps the
 * first one.
 */
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Calling get() or the static proxy directly, outside the component, yields a separate
   * DataManager over the same "epay_pref" preferences.
   */
  @Override
  public DataManager get() {  
    return Preconditions.<DataManager>checkNotNull(
        module.provideDataManager(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideDataManagerFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideDataManager(Context)}. */
  public static DataManager proxyProvideDataManager(ApplicationModule instance, Context context) {  
    return instance.provideDataManager(context);
  }
}
