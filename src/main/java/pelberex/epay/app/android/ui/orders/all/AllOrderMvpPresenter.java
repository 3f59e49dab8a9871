/*
 * Presenter contract for the all-orders list: loading, refreshing, paging, cancelling and the
 * lookups that start payment.
 */
package pelberex.epay.app.android.ui.orders.all;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface AllOrderMvpPresenter<V extends AllOrderMvpView> extends MvpPresenter<V> {

    /**
     * The int is the pay-state value, for example 99 for all orders.
     */
    void onViewCreate(int pay_state);

    void onRefresh();

    void onLoadMore();

    void cancelOrder(int order_id);

    void cardStateRequest(int order_id);

    void rechargeStateRequest(int order_id);
}
