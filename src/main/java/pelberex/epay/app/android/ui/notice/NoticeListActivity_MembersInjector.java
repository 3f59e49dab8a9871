/*
 * Assigns the activity's three injected fields from providers, asking each provider again on every
 * injection. The constructor asserts that each provider is non-null and stores it, and create only
 * wraps the constructor. injectMembers rejects a null activity and then fills all three fields;
 * each static inject method fills one field from the provider it is given.
 */
package pelberex.epay.app.android.ui.notice;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListActivity_MembersInjector implements MembersInjector<NoticeListActivity> {
  private final Provider<NoticeListMvpPresenter<NoticeListMvpView>> mPresenterProvider;

  private final Provider<NoticeListAdapter> mNoticeAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public NoticeListActivity_MembersInjector(
      Provider<NoticeListMvpPresenter<NoticeListMvpView>> mPresenterProvider, Provider<NoticeListAdapter> mNoticeAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws when injection first calls it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mNoticeAdapterProvider != null;
    this.mNoticeAdapterProvider = mNoticeAdapterProvider;
    assert mLayoutManagerProvider != null;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<NoticeListActivity> create(
      Provider<NoticeListMvpPresenter<NoticeListMvpView>> mPresenterProvider, Provider<NoticeListAdapter> mNoticeAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {  
      return new NoticeListActivity_MembersInjector(mPresenterProvider, mNoticeAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(NoticeListActivity instance) {
    // The null check comes before any provider is called, so a failed injection asks no provider
    // for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mNoticeAdapter = mNoticeAdapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers make no null check on the activity.
   */
  public static void injectMPresenter(
      NoticeListActivity instance, Provider<NoticeListMvpPresenter<NoticeListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNoticeAdapter(
      NoticeListActivity instance, Provider<NoticeListAdapter> mNoticeAdapterProvider) {
    instance.mNoticeAdapter = mNoticeAdapterProvider.get();
  }

  public static void injectMLayoutManager(
      NoticeListActivity instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
