/*
 * Connects OrderDetailActivity's annotated fields to its layout. The constructor looks up eight
 * TextViews by id in the source view and fails if any is missing or is not a TextView. It also
 * loads the title text from resources. unbind clears the view fields and then the stored target,
 * so calling it a second time throws.
 */
package pelberex.epay.app.android.ui.orders.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvRechargeState = Utils.findRequiredViewAsType(source, R.id.tvRechargeState, "field 'tvRechargeState'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tvRechargeTime, "field 'tvRechargeTime'", TextView.class);
    // This string comes straight from resources and, unlike the views, is not reset in unbind.
    target.order_detail = source.getResources().getString(R.string.order_detail);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvServiceName = null;
    target.tvMoney = null;
    target.tvRechargeState = null;
    target.tvOrderId = null;
    target.tvOrderState = null;
    target.tvPayType = null;
    target.tvCardNo = null;
    target.tvRechargeTime = null;

    this.target = null;
  }
}
