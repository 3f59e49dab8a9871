package pelberex.epay.app.android.ui.system_message;

import app.android.framework.mvp.data.network.model.MessageResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

/**
 * 消息
 *
 */
public interface MessageMvpView extends MvpView {
    /**
     * The list passed in is the presenter's own backing list, which it keeps clearing and
     * refilling.
     */
    void setListData(List<MessageResponse.Content.Data> list);
    void onInitLoadFailed();
    void onRefreshComplete();
    void onLoadMoreComplete();
    /**
     * True hides the list before the first load; the first successful load sets it
     * back to false.
     */
    void setPageState(boolean isLoading);
}
