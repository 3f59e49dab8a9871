/*
 * View callbacks the pay presenter drives: toPay gets a created order's content for payment, and
 * the other two show the state returned by an order query.
 */
package pelberex.epay.app.android.ui.pay;

import app.android.framework.mvp.data.network.model.CreateOrderResponse;
import app.android.framework.mvp.data.network.model.OpenCardOrderStateResponse;
import app.android.framework.mvp.data.network.model.RechargeOrderStateResponse;
import app.android.framework.mvp.ui.base.MvpView;

public interface PayMvpView extends MvpView {
    void toPay(CreateOrderResponse.Content content);

    void showOpenCardOrderResult(OpenCardOrderStateResponse.Content content);

    void showRechargeOrderResult(RechargeOrderStateResponse.Content content);
}
