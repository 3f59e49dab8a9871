package pelberex.epay.app.android.ui.orders.detail;

import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.ui.base.MvpView;

/**
 * View contract for the order detail screen: the presenter hands it the loaded order content,
 * which the activity treats as possibly null.
 */
public interface OrderDetailMvpView extends MvpView {


    /**
     * 显示订单详情
     */
    public void showOrderDetail(OrderDetailResponse.Content content);

}
