/*
 * Actions the unpaid-order screen asks of its presenter: first load by pay state, refresh, paging,
 * cancelling, and card or recharge lookups for one order id.
 */
package pelberex.epay.app.android.ui.orders.nopay;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface NoPayOrderMvpPresenter<V extends NoPayOrderMvpView> extends MvpPresenter<V> {

    void onViewCreate(int currentPayState);

    void onRefresh();

    void onLoadMore();

    void cancelOrder(int id);

    void rechargeStateRequest(int id);

    void cardStateRequest(int id);
}
