/*
 * Actions the cancelled-order screen asks of its presenter: the first load, refresh and paging of
 * the list, cancelling an order, and fetching what a payment needs.
 */
package pelberex.epay.app.android.ui.orders.cancel;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface CancelOrderMvpPresenter<V extends CancelOrderMvpView> extends MvpPresenter<V> {

    void onViewCreate(int currentPayState);

    void onRefresh();

    void onLoadMore();

    void cardStateRequest(int order_id);

    void rechargeStateRequest(int order_id);

    void cancelOrder(int order_id);

}
