/*
 * Binds SubActivity's view fields to views found by id in a source view, and wires five clickable
 * views to the activity's click handlers through debouncing listeners. The constructor fills every
 * field and throws as soon as an id is missing or a view has the wrong type. unbind nulls the same
 * fields and detaches the five listeners. Each clickable view is kept in its own field so that
 * unbind can remove its listener. unbind may run only once, because it clears target and a second
 * call throws.
 */
package pelberex.epay.app.android.ui.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;

public class SubActivity_ViewBinding<T extends SubActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * The no-open-card button, kept so unbind can remove its click listener; the next four fields do
   * the same for the other clickable views, in binding order.
   */
  private View view2131755508;

  private View view2131755513;

  private View view2131755514;

  private View view2131755515;

  private View view2131755516;

  @UiThread
  public SubActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is both stored in a field and given a listener.
    View view;
    target.mCardAvatar = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mCardAvatar'", ImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'mCardName'", TextView.class);
    target.mCardInfoView = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'mCardInfoView'", LinearLayout.class);
    target.mOpenCardView = Utils.findRequiredViewAsType(source, R.id.layout_open_service_view, "field 'mOpenCardView'", LinearLayout.class);
    target.mNoOpenCardView = Utils.findRequiredViewAsType(source, R.id.layout_no_open_service_view, "field 'mNoOpenCardView'", LinearLayout.class);
    target.mWalletTextView = Utils.findRequiredViewAsType(source, R.id.tvWallet, "field 'mWalletTextView'", TextView.class);
    target.mMonthTicketTextView = Utils.findRequiredViewAsType(source, R.id.tvMonthTicket, "field 'mMonthTicketTextView'", TextView.class);
    target.mCardNoTextView = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'mCardNoTextView'", TextView.class);
    target.mOpenFeeTextView = Utils.findRequiredViewAsType(source, R.id.tv_open_fee, "field 'mOpenFeeTextView'", TextView.class);
    target.mOpenDepositTextView = Utils.findRequiredViewAsType(source, R.id.tv_open_deposit, "field 'mOpenDepositTextView'", TextView.class);
    target.cbUserProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocal, "field 'cbUserProtocol'", CheckBox.class);
    // The lookup and the cast are split so that the same view can both fill the field and get the
    // listener. The description string names both so that a failure message identifies them.
    view = Utils.findRequiredView(source, R.id.btn_no_open_card, "field 'mNoOpenCardButton' and method 'onNoOpenCardClick'");
    target.mNoOpenCardButton = Utils.castView(view, R.id.btn_no_open_card, "field 'mNoOpenCardButton'", Button.class);
    view2131755508 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view itself.
        target.onNoOpenCardClick(p0);
      }
    });
    // Same lookup, cast and debounced wiring for the has-open-card button.
    view = Utils.findRequiredView(source, R.id.btn_has_opencard, "field 'mHasOpenCardButton' and method 'onHasOpenCardClick'");
    target.mHasOpenCardButton = Utils.castView(view, R.id.btn_has_opencard, "field 'mHasOpenCardButton'", Button.class);
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHasOpenCardClick(p0);
      }
    });
    // The transaction record layout is clickable as a whole and routes to
    // onTransactionRecordClick.
    view = Utils.findRequiredView(source, R.id.layout_transaction_record, "field 'mTransactionRecordView' and method 'onTransactionRecordClick'");
    target.mTransactionRecordView = Utils.castView(view, R.id.layout_transaction_record, "field 'mTransactionRecordView'", LinearLayout.class);
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionRecordClick(p0);
      }
    });
    // The instructions layout routes to onInstructionClick.
    view = Utils.findRequiredView(source, R.id.layout_instructions, "field 'mInstructionsView' and method 'onInstructionClick'");
    target.mInstructionsView = Utils.castView(view, R.id.layout_instructions, "field 'mInstructionsView'", LinearLayout.class);
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstructionClick(p0);
      }
    });
    // The card recharge layout routes to onCardRechargeClick.
    view = Utils.findRequiredView(source, R.id.layout_card_recharge, "field 'mCardRechargeView' and method 'onCardRechargeClick'");
    target.mCardRechargeView = Utils.castView(view, R.id.layout_card_recharge, "field 'mCardRechargeView'", LinearLayout.class);
    view2131755516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardRechargeClick(p0);
      }
    });
    // Plain fields with no handlers. A missing id anywhere aborts the constructor, and fields
    // bound before it keep their values.
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomView'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mainLayout'", LinearLayout.class);
    target.lowBalanceTipsTextView = Utils.findRequiredViewAsType(source, R.id.low_balance_tips_tv, "field 'lowBalanceTipsTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views once they are no longer
    // needed.
    target.mCardAvatar = null;
    target.mCardName = null;
    target.mCardInfoView = null;
    target.mOpenCardView = null;
    target.mNoOpenCardView = null;
    target.mWalletTextView = null;
    target.mMonthTicketTextView = null;
    target.mCardNoTextView = null;
    target.mOpenFeeTextView = null;
    target.mOpenDepositTextView = null;
    target.cbUserProtocol = null;
    target.mNoOpenCardButton = null;
    target.mHasOpenCardButton = null;
    target.mTransactionRecordView = null;
    target.mInstructionsView = null;
    target.mCardRechargeView = null;
    target.mBottomView = null;
    target.mainLayout = null;
    target.lowBalanceTipsTextView = null;

    // Each listener captures target, so removing it breaks the path from the view back to the
    // activity before the view field is dropped.
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    view2131755516.setOnClickListener(null);
    view2131755516 = null;

    // Cleared last, after every use of target, so that a later unbind hits the guard above.
    this.target = null;
  }
}
