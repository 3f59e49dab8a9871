/*
 * ButterKnife binding for AboutUsActivity. For seeTv and callTv it finds each required view, casts
 * it into the activity's field, and attaches a debouncing click listener that passes the clicked
 * view to onSeeTvClick or onCallClick. Both views are kept so that unbind can detach their
 * listeners before it clears the fields and the target.
 */
package pelberex.epay.app.android.ui.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View view2131755197;

  private View view2131755199;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView. The outer view variable keeps the found view for the listener that follows.
    target.seeTv = Utils.castView(view = Utils.findRequiredView(source, R.id.seeTv, "field 'seeTv' and method 'onSeeTvClick'"), R.id.seeTv, "field 'seeTv'", TextView.class);
    view2131755197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeTvClick(p0);
      }
    });
    target.callTv = Utils.castView(view = Utils.findRequiredView(source, R.id.callTv, "field 'callTv' and method 'onCallClick'"), R.id.callTv, "field 'callTv'", TextView.class);
    view2131755199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seeTv = null;
    target.callTv = null;

    view2131755197.setOnClickListener(null);
    view2131755197 = null;
    view2131755199.setOnClickListener(null);
    view2131755199 = null;

    this.target = null;
  }
}
