/*
 * Supplies a NoticeListAdapter by calling ActivityModule.provideNoticeListAdapter on the module
 * fixed at construction.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.notice.NoticeListAdapter;

public final class ActivityModule_ProvideNoticeListAdapterFactory implements Factory<NoticeListAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideNoticeListAdapterFactory(ActivityModule module) {  
    assert module != null;
    // Kept for the lifetime of the factory and used by every get() call.
    this.module = module;
  }

  @Override
  public NoticeListAdapter get() {  
    // Each call goes to the module. A null result is rejected with a NullPointerException carrying
    // the message below.
    return Preconditions.<NoticeListAdapter>checkNotNull(
        module.provideNoticeListAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeListAdapter> create(ActivityModule module) {  
    return new ActivityModule_ProvideNoticeListAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideNoticeListAdapter()}. */
  public static NoticeListAdapter proxyProvideNoticeListAdapter(ActivityModule instance) {  
    // No null check is applied, so a null from the module is returned as is.
    return instance.provideNoticeListAdapter();
  }
}
