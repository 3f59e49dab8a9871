package app.android.framework.mvp.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppCompatActivity from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<AppCompatActivity> {
  /**
   * Only the module is kept, so every get() returns whatever provideActivity() gives at that
   * moment.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the same activity each time, since provideActivity() returns a stored field.
   */
  @Override
  public AppCompatActivity get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<AppCompatActivity>checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory over the given module; calling it twice gives two factories over the same
   * activity.
   */
  public static Factory<AppCompatActivity> create(ActivityModule module) {  
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link ActivityModule#provideActivity()}. */
  public static AppCompatActivity proxyProvideActivity(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideActivity();
  }
}
