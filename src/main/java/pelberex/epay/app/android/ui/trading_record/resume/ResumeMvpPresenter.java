/*
 * Three list actions: ResumePresenter loads page 0, reloads from page 0, or fetches the next page.
 */
package pelberex.epay.app.android.ui.trading_record.resume;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface ResumeMvpPresenter<V extends ResumeMvpView> extends MvpPresenter<V> {

  void onViewCreate();

  void onRefresh();

  void onLoadMore();
}
