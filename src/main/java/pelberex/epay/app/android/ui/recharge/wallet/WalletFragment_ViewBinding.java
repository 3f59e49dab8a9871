/*
 * Connects WalletFragment's fields and handlers to its inflated layout through ButterKnife. The
 * constructor looks up each required view by id, assigns it to the fragment field and fails if the
 * layout lacks it. It also registers a grid item listener that forwards to onMoneySelectedClick
 * and a debounced click listener that forwards to onRechargeClick. unbind nulls every field,
 * removes both listeners and clears the target, so a second call throws IllegalStateException.
 */
package pelberex.epay.app.android.ui.recharge.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.GirdViewForScrollView;

public class WalletFragment_ViewBinding<T extends WalletFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the grid's item listener.
   */
  private View view2131755430;

  /**
   * Kept so unbind can remove the recharge button's click listener.
   */
  private View view2131755431;

  @UiThread
  public WalletFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_service_logo = Utils.findRequiredViewAsType(source, R.id.iv_service_logo, "field 'iv_service_logo'", ImageView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_service_explain = Utils.findRequiredViewAsType(source, R.id.tv_service_explain, "field 'tv_service_explain'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tvBalanceMoney, "field 'tvBalanceMoney'", TextView.class);
    target.tvCardID = Utils.findRequiredViewAsType(source, R.id.tvCardID, "field 'tvCardID'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.gvMoneys, "field 'gvMoneys' and method 'onMoneySelectedClick'");
    target.gvMoneys = Utils.castView(view, R.id.gvMoneys, "field 'gvMoneys'", GirdViewForScrollView.class);
    view2131755430 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onMoneySelectedClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onRechargeClick'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    view2131755431 = view;
    // The debouncing listener drops clicks that follow each other closely, so a quick double tap
    // does not run onRechargeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_service_logo = null;
    target.tv_service_name = null;
    target.tv_service_explain = null;
    target.tvBalanceMoney = null;
    target.tvCardID = null;
    target.scrollView = null;
    target.gvMoneys = null;
    target.btnRecharge = null;

    ((AdapterView<?>) view2131755430).setOnItemClickListener(null);
    view2131755430 = null;
    view2131755431.setOnClickListener(null);
    view2131755431 = null;

    // Clearing the target makes any later unbind call fail the check at the top.
    this.target = null;
  }
}
