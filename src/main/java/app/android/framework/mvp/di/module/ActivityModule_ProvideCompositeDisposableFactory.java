package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies the CompositeDisposable from the module on every get(); the factory keeps no instance.
 */
public final class ActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  /**
   * Only the module is held; each get() goes back to it.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideCompositeDisposableFactory(ActivityModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * Returns a new CompositeDisposable per call, so disposing one does not touch another holder's
   * subscriptions.
   */
  @Override
  public CompositeDisposable get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<CompositeDisposable>checkNotNull(
        module.provideCompositeDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new factory per call, holding the given module by reference.
   */
  public static Factory<CompositeDisposable> create(ActivityModule module) {  
    return new ActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /** Proxies {@link ActivityModule#provideCompositeDisposable()}. */
  public static CompositeDisposable proxyProvideCompositeDisposable(ActivityModule instance) {  
    // Returns whatever the module gives, null included.
    return instance.provideCompositeDisposable();
  }
}
