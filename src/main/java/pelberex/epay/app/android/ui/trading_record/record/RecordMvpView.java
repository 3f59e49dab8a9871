/*
 * View callbacks RecordPresenter drives: setPageState(true) before the first load and false once
 * it succeeds, completion signals, and the whole accumulated list.
 */
package pelberex.epay.app.android.ui.trading_record.record;

import app.android.framework.mvp.data.network.model.RecordsResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface RecordMvpView extends MvpView {
  void setPageState(boolean isFristPage);

  void onRefreshComplete();

  void onLoadMoreComplete();

  void onInitLoadFailed();

  void setListData(List<RecordsResponse.Content.Data> data);
}
