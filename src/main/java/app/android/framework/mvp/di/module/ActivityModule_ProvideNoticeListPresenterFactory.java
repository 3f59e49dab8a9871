/*
 * Provides the notice-list presenter. get() obtains a NoticeListPresenter from presenterProvider
 * and hands it to ActivityModule.provideNoticeListPresenter, returning the result as
 * NoticeListMvpPresenter. Both collaborators are stored once and shared across calls.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.notice.NoticeListMvpPresenter;
import pelberex.epay.app.android.ui.notice.NoticeListMvpView;
import pelberex.epay.app.android.ui.notice.NoticeListPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideNoticeListPresenterFactory implements Factory<NoticeListMvpPresenter<NoticeListMvpView>> {
  private final ActivityModule module;
  /**
   * Queried once per get() for the presenter passed into the module.
   */
  private final Provider<NoticeListPresenter<NoticeListMvpView>> presenterProvider;

  public ActivityModule_ProvideNoticeListPresenterFactory(ActivityModule module, Provider<NoticeListPresenter<NoticeListMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoticeListMvpPresenter<NoticeListMvpView> get() {  
    // Provider lookup precedes the module call. A null module result triggers a
    // NullPointerException with the message below.
    return Preconditions.<NoticeListMvpPresenter<NoticeListMvpView>>checkNotNull(
        module.provideNoticeListPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeListMvpPresenter<NoticeListMvpView>> create(ActivityModule module, Provider<NoticeListPresenter<NoticeListMvpView>> presenterProvider) {  
    // Static form of the constructor taking the same module and provider.
    return new ActivityModule_ProvideNoticeListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNoticeListPresenter(NoticeListPresenter)}. */
  public static NoticeListMvpPresenter<NoticeListMvpView> proxyProvideNoticeListPresenter(ActivityModule instance, NoticeListPresenter<NoticeListMvpView> presenter) {  
    // Uses the caller's presenter directly, skipping presenterProvider and the null check done in
    // get().
    return instance.provideNoticeListPresenter(presenter);
  }
}
