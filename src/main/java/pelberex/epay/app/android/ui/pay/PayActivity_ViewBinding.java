/*
 * Binds a pay activity's layout views to its fields with ButterKnife, and wires four payment check
 * boxes and a confirm button to handler methods on the activity. The constructor looks up each id
 * in the source view, checks its widget type and stores it on the target. For the five interactive
 * views it also keeps its own reference so unbind can detach their listeners later. unbind nulls
 * every target field, removes those listeners and clears the target, so a binding can be unbound
 * only once.
 */
package pelberex.epay.app.android.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;

/**
 * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects a
 * repeat call.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next four view fields hold the interactive views apart from the target, so unbind
   * can still reach them to remove listeners after the target fields are nulled.
   */
  private View weChatPayRadioButtonView;

  private View alipayPayRadioButtonView;

  private View unionPayRadioButtonView;

  private View hebaoPayRadioButtonView;

  private View btnConfirmPayView;

  /**
   * Must run on the UI thread. If any required id is missing from source or has the wrong widget
   * type, the lookup throws, and the quoted text names the field for the message.
   */
  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layoutRecharege = Utils.findRequiredViewAsType(source, R.id.layoutRecharge, "field 'layoutRecharege'", LinearLayout.class);
    target.layoutKaika = Utils.findRequiredViewAsType(source, R.id.layoutKaika, "field 'layoutKaika'", LinearLayout.class);
    target.layoutYajin = Utils.findRequiredViewAsType(source, R.id.layoutYajin, "field 'layoutYajin'", LinearLayout.class);
    target.mKaikaOrderNameTextView = Utils.findRequiredViewAsType(source, R.id.tvKaikaOrderName, "field 'mKaikaOrderNameTextView'", TextView.class);
    target.mKaikaOrderMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tvKaikaOrderMoney, "field 'mKaikaOrderMoneyTextView'", TextView.class);
    target.mYajinOrderNameTextView = Utils.findRequiredViewAsType(source, R.id.tvYajinOrderName, "field 'mYajinOrderNameTextView'", TextView.class);
    target.mYajinOrderMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tvYajiOrderMoney, "field 'mYajinOrderMoneyTextView'", TextView.class);
    target.mRechargeOrderNameTextView = Utils.findRequiredViewAsType(source, R.id.tvRechargeOrderName, "field 'mRechargeOrderNameTextView'", TextView.class);
    target.mRechargeOrderMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tvRechargeOrderMoney, "field 'mRechargeOrderMoneyTextView'", TextView.class);
    target.mOrderTotalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tvOrderTotalMoney, "field 'mOrderTotalMoneyTextView'", TextView.class);
    // Lookup and cast are separate steps here so the untyped view can also be kept and given a
    // listener.
    View weChatPay = Utils.findRequiredView(source, R.id.weChatPayRadioButton, "field 'weChatPayRadioButton' and method 'onWeChatPayChecked'");
    target.weChatPayRadioButton = Utils.castView(weChatPay, R.id.weChatPayRadioButton, "field 'weChatPayRadioButton'", CheckBox.class);
    weChatPayRadioButtonView = weChatPay;
    ((CompoundButton) weChatPay).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Fires on every change of the box, both checking and unchecking, and passes the new state
        // as the boolean.
        target.onWeChatPayChecked(p0, p1);
      }
    });
    // Same pattern as the WeChat box: field, kept view and checked-change listener forwarding to
    // the activity.
    View alipay = Utils.findRequiredView(source, R.id.alipyPayRadioButton, "field 'payAlipyRadioButton' and method 'onAlipyPayChecked'");
    target.payAlipyRadioButton = Utils.castView(alipay, R.id.alipyPayRadioButton, "field 'payAlipyRadioButton'", CheckBox.class);
    alipayPayRadioButtonView = alipay;
    ((CompoundButton) alipay).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAlipyPayChecked(p0, p1);
      }
    });
    View unionPay = Utils.findRequiredView(source, R.id.unionPayRadioButton, "field 'payUnionPayRadioButton' and method 'onUnionPayChecked'");
    target.payUnionPayRadioButton = Utils.castView(unionPay, R.id.unionPayRadioButton, "field 'payUnionPayRadioButton'", CheckBox.class);
    unionPayRadioButtonView = unionPay;
    ((CompoundButton) unionPay).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onUnionPayChecked(p0, p1);
      }
    });
    View hebaoPay = Utils.findRequiredView(source, R.id.hebaoPayRadioButton, "field 'payHebaoPayRadioButton' and method 'onHebaoPayChecked'");
    target.payHebaoPayRadioButton = Utils.castView(hebaoPay, R.id.hebaoPayRadioButton, "field 'payHebaoPayRadioButton'", CheckBox.class);
    hebaoPayRadioButtonView = hebaoPay;
    ((CompoundButton) hebaoPay).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onHebaoPayChecked(p0, p1);
      }
    });
    // The confirm button is cast to Button, not CheckBox, and gets a click listener instead of a
    // checked-change one.
    View confirmPay = Utils.findRequiredView(source, R.id.btnConfirmPay, "field 'btnConfirmPay' and method 'onConfirmPayClick'");
    target.btnConfirmPay = Utils.castView(confirmPay, R.id.btnConfirmPay, "field 'btnConfirmPay'", Button.class);
    btnConfirmPayView = confirmPay;
    // After a click, this listener ignores further clicks until the main loop re-enables it, so a
    // fast double tap yields one onConfirmPayClick call.
    confirmPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPayClick(p0);
      }
    });
    // The four payment layouts are bound as plain fields with no listeners, so unbind has nothing
    // to detach from them.
    target.layoutWechatPay = Utils.findRequiredViewAsType(source, R.id.layoutWechatPay, "field 'layoutWechatPay'", LinearLayout.class);
    target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.layoutAlipay, "field 'layoutAlipay'", LinearLayout.class);
    target.layoutUnionPay = Utils.findRequiredViewAsType(source, R.id.layoutUnionPay, "field 'layoutUnionPay'", LinearLayout.class);
    target.layoutHebaoPay = Utils.findRequiredViewAsType(source, R.id.layoutHebaoPay, "field 'layoutHebaoPay'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one, or the fields and listeners stay attached.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first call, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views of the old layout.
    target.layoutRecharege = null;
    target.layoutKaika = null;
    target.layoutYajin = null;
    target.mKaikaOrderNameTextView = null;
    target.mKaikaOrderMoneyTextView = null;
    target.mYajinOrderNameTextView = null;
    target.mYajinOrderMoneyTextView = null;
    target.mRechargeOrderNameTextView = null;
    target.mRechargeOrderMoneyTextView = null;
    target.mOrderTotalMoneyTextView = null;
    target.weChatPayRadioButton = null;
    target.payAlipyRadioButton = null;
    target.payUnionPayRadioButton = null;
    target.payHebaoPayRadioButton = null;
    target.btnConfirmPay = null;
    target.layoutWechatPay = null;
    target.layoutAlipay = null;
    target.layoutUnionPay = null;
    target.layoutHebaoPay = null;

    ((CompoundButton) weChatPayRadioButtonView).setOnCheckedChangeListener(null);
    // Each listener is removed before the kept view reference is dropped, so a later change on a
    // still-alive view cannot call into the unbound activity.
    weChatPayRadioButtonView = null;
    ((CompoundButton) alipayPayRadioButtonView).setOnCheckedChangeListener(null);
    alipayPayRadioButtonView = null;
    ((CompoundButton) unionPayRadioButtonView).setOnCheckedChangeListener(null);
    unionPayRadioButtonView = null;
    ((CompoundButton) hebaoPayRadioButtonView).setOnCheckedChangeListener(null);
    hebaoPayRadioButtonView = null;
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;

    // Clearing the target last is what makes a repeat unbind fail the check at the top.
    this.target = null;
  }
}
