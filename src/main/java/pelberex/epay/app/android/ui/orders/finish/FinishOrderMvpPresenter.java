/*
 * Requests the order-list view sends its presenter: first load by pay state, refresh, next page,
 * cancel, and two pre-payment lookups.
 */
package pelberex.epay.app.android.ui.orders.finish;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface FinishOrderMvpPresenter<V extends FinishOrderMvpView> extends MvpPresenter<V> {

    void onViewCreate(int currentPayState);
    void cancelOrder(int order_id);

    void onRefresh();

    void onLoadMore();

    void cardStateRequest(int order_id);

    void rechargeStateRequest(int order_id);
}
