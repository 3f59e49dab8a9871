package pelberex.epay.app.android.ui.orders.detail;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

/**
 * Presenter contract for the order detail screen, scoped to one activity, adding a single call
 * that loads an order by its id.
 */
@PerActivity
public interface OrderDetailMvpPresenter<V extends OrderDetailMvpView> extends MvpPresenter<V> {

    /** 获取订单详情 **/
    public void getOrderDetailData(int order_id);

}
