/*
 * Supplies a CardAdapter by calling ActivityModule.provideCardAdapter on the module held since
 * construction. No other dependency is involved.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.cards_manage.CardAdapter;

public final class ActivityModule_ProvideCardAdapterFactory implements Factory<CardAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCardAdapterFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CardAdapter get() {  
    // Each get() asks the module again. A null result makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.<CardAdapter>checkNotNull(
        module.provideCardAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideCardAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideCardAdapter()}. */
  public static CardAdapter proxyProvideCardAdapter(ActivityModule instance) {  
    // Returns the module's result unchecked, so a null passes through here but not through get().
    return instance.provideCardAdapter();
  }
}
