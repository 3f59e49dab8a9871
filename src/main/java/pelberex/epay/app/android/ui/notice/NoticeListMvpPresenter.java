/*
 * Declares the three requests a notice-list view makes of its presenter: first load, refresh and
 * next page.
 */
package pelberex.epay.app.android.ui.notice;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

/**
 * 公告列表
 */

@PerActivity
public interface NoticeListMvpPresenter<V extends NoticeListMvpView> extends MvpPresenter<V> {

    void onViewCreate(String cppId);

    void onRefresh();

    void onLoadMore();
}
