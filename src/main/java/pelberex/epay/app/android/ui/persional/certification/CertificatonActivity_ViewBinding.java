/*
 * Connects a CertificatonActivity's layout to its fields and click handlers. The constructor looks
 * up seven views in source by id, casts each one to the expected widget type and writes it into
 * the target. It also attaches debounced click listeners that forward to four handler methods. The
 * four clickable views are also kept here so that unbind can detach their listeners. unbind may
 * run only once after construction.
 */
package pelberex.epay.app.android.ui.persional.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;

public class CertificatonActivity_ViewBinding<T extends CertificatonActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from the activity's own field so that unbind can still reach the view and remove
   * its listener after the target fields are cleared.
   */
  private View layoutIdTypeView;

  private View ivCardPositiveView;

  private View ivCardReverseView;

  private View btnSubmitView;

  @UiThread
  public CertificatonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tvIdType, "field 'tvIdType'", TextView.class);
    View view;
    // A view that has both a field and a handler is fetched once as a plain View and then cast.
    // The same reference therefore gets the field, the listener and the unbind slot. The string
    // names the field and method in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.layoutIdType, "field 'layoutIdType' and method 'onIdTypeClick'");
    target.layoutIdType = Utils.castView(view, R.id.layoutIdType, "field 'layoutIdType'", LinearLayout.class);
    layoutIdTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdTypeClick(p0);
      }
    });
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tvIdNo, "field 'tvIdNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCardPositive, "field 'ivCardPositive' and method 'onCardPositiveClick'");
    target.ivCardPositive = Utils.castView(view, R.id.ivCardPositive, "field 'ivCardPositive'", ImageView.class);
    ivCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardPositiveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardReverse, "field 'ivCardReverse' and method 'onCardReverseClick'");
    target.ivCardReverse = Utils.castView(view, R.id.ivCardReverse, "field 'ivCardReverse'", ImageView.class);
    ivCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardReverseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvIdType = null;
    target.layoutIdType = null;
    target.tvIdNo = null;
    target.ivCardPositive = null;
    target.ivCardReverse = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    layoutIdTypeView.setOnClickListener(null);
    layoutIdTypeView = null;
    ivCardPositiveView.setOnClickListener(null);
    ivCardPositiveView = null;
    ivCardReverseView.setOnClickListener(null);
    ivCardReverseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
