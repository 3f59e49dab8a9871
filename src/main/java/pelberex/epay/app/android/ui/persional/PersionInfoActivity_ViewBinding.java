/*
 * Connects PersionInfoActivity's bound fields to views and drawables found under a source view,
 * and routes btnLogout clicks to onLogoutClick. Every lookup happens in the constructor. unbind
 * clears the view fields and the logout listener, and a second unbind throws, so each binding can
 * be cleared only once.
 */
package pelberex.epay.app.android.ui.persional;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;

public class PersionInfoActivity_ViewBinding<T extends PersionInfoActivity> implements Unbinder {
  protected T target;

  private View btnLogoutView;

  @UiThread
  public PersionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tvIdType, "field 'tvIdType'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.ivAuth, "field 'ivAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onLogoutClick'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    // Kept so unbind can remove the click listener later.
    btnLogoutView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick(p0);
      }
    });
    target.layoutAuth = Utils.findRequiredViewAsType(source, R.id.layoutAuth, "field 'layoutAuth'", LinearLayout.class);

    // The drawables are resolved with the source view's own resources and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.auth_audited = Utils.getDrawable(res, theme, R.drawable.auth_audited);
    target.auth_auditing = Utils.getDrawable(res, theme, R.drawable.auth_auditing);
    target.auth_unaudit = Utils.getDrawable(res, theme, R.drawable.auth_unaudit);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already unbound, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are nulled; the three drawable fields keep their values.
    target.tvPhone = null;
    target.tvIdType = null;
    target.tvIdNumber = null;
    target.ivAuth = null;
    target.btnLogout = null;
    target.layoutAuth = null;

    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;

    this.target = null;
  }
}
