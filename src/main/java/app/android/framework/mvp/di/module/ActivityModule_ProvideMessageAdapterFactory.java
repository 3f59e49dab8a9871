/*
 * Produces a MessageAdapter by calling ActivityModule.provideMessageAdapter on the module captured
 * at construction. No other input is needed.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.system_message.MessageAdapter;

public final class ActivityModule_ProvideMessageAdapterFactory implements Factory<MessageAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideMessageAdapterFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageAdapter get() {  
    // Invokes the module on every call. A null result causes a NullPointerException with the
    // message below.
    return Preconditions.<MessageAdapter>checkNotNull(
        module.provideMessageAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideMessageAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideMessageAdapter()}. */
  public static MessageAdapter proxyProvideMessageAdapter(ActivityModule instance) {  
    // Returns whatever the module gives, null included, since no check is applied here.
    return instance.provideMessageAdapter();
  }
}
