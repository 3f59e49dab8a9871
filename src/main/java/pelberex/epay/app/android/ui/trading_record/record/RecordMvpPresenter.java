/*
 * Three list actions: RecordPresenter loads page 0, reloads from page 0, or fetches the next page.
 */
package pelberex.epay.app.android.ui.trading_record.record;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface RecordMvpPresenter<V extends RecordMvpView> extends MvpPresenter<V> {
  void onViewCreate();

  void onRefresh();

  void onLoadMore();
}
