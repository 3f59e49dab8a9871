/*
 * Callbacks from the notice-list presenter into its view that toggle loading, end a refresh or
 * page load, report a failed first load and pass list data.
 */
package pelberex.epay.app.android.ui.notice;

import app.android.framework.mvp.data.network.model.NoticeListResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

/**
 * 公告列表
 */
public interface NoticeListMvpView extends MvpView {

    void setPageState(boolean isLoading);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onInitLoadFailed();

    void setListData(List<NoticeListResponse.Content.Data> data);
}
