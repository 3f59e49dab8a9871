/*
 * Presenter contract for the pay screen: create open-card or recharge orders, pay again for an
 * existing order, query order state, and store the WeChat app id, scoped per activity.
 */
package pelberex.epay.app.android.ui.pay;

import app.android.framework.mvp.data.network.model.RechargeOrderRequest;
import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

@PerActivity
public interface PayMvpPresenter<V extends PayMvpView> extends MvpPresenter<V> {

  void ceateOpenCardOrder(String cpp_id, String tpp_id);

  void ceateRechargeOrder(RechargeOrderRequest orderRequest);

  void setWXAppID(String app_id);

  void queryOpenCardOrderState();

  void queryRechargeOrderState(int order_id);

  void againOrderPay(String tpp_id,int order_id);
}
