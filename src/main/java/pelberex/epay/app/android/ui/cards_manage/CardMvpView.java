/*
 * View contract that the card presenter drives: the page loading state, the end of a refresh or
 * load-more, an initial failure, and the list to show.
 */
package pelberex.epay.app.android.ui.cards_manage;

import app.android.framework.mvp.data.network.model.CardListResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface CardMvpView extends MvpView {

    void setPageState(boolean isLoading);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onInitLoadFailed();

    void setListData(List<CardListResponse.Content.Data> listData);
}
