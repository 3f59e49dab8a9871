/*
 * View callbacks ResumePresenter drives for the consume list: page state around the first load,
 * completion signals, and the whole accumulated list.
 */
package pelberex.epay.app.android.ui.trading_record.resume;

import app.android.framework.mvp.data.network.model.ConsumeResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface ResumeMvpView extends MvpView {
  void setPageState(boolean isFristPage);

  void onRefreshComplete();

  void onLoadMoreComplete();

  void onInitLoadFailed();

  void setListData(List<ConsumeResponse.Content.Data> data);
}
