/*
 * Binds the main screen's views into a MainActivity instance and routes clicks on seven layouts
 * and the version label to the activity's handler methods. The constructor looks up each view by
 * id inside the given source view, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps the view in a private field and attaches a debouncing listener
 * that forwards to the target. unbind reverses all of this exactly once: it nulls every target
 * field, detaches each listener and drops the target, so the binding must not be used after it.
 */
package pelberex.epay.app.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.AutoScrollViewPager;
import pelberex.epay.app.android.ui.custom.VerticalTextview;

/**
 * The type parameter lets a subclass of MainActivity be bound with the same field assignments, and
 * target is protected so a class extending this binder can reach it.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields holds one clickable view only so that unbind can remove the
   * listener attached here; all are null after unbind.
   */
  private View view2131755283;

  private View view2131755483;

  private View view2131755486;

  private View view2131755484;

  private View view2131755485;

  private View view2131755489;

  private View view2131755487;

  private View view2131755488;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong type
   * raises an exception whose message uses the quoted field description, so the layout must
   * contain all fourteen bound views.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    // The view is fetched untyped first and then cast, so the same instance both fills the field
    // and receives the click listener; the description names both uses for error messages.
    View view = Utils.findRequiredView(source, R.id.tv_app_version, "field 'mAppVersionTextView' and method 'onVersionClick'");
    target.mAppVersionTextView = Utils.castView(view, R.id.tv_app_version, "field 'mAppVersionTextView'", TextView.class);
    view2131755283 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to the
    // target's handler. Because it captures the final target, the listener keeps the activity
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionClick(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", VerticalTextview.class);
    // The local view variable is reused for each clickable layout, so each value is saved to its
    // own field before the variable is reassigned; unbind depends on those saved references.
    view = Utils.findRequiredView(source, R.id.layout_qrcode, "field 'layoutQrcode' and method 'onQrCodeClick'");
    target.layoutQrcode = Utils.castView(view, R.id.layout_qrcode, "field 'layoutQrcode'", LinearLayout.class);
    view2131755483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nfc, "field 'layoutNFC' and method 'onNfcClick'");
    target.layoutNFC = Utils.castView(view, R.id.layout_nfc, "field 'layoutNFC'", LinearLayout.class);
    view2131755486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNfcClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_orders, "field 'layoutOrders' and method 'onOrderClick'");
    target.layoutOrders = Utils.castView(view, R.id.layout_orders, "field 'layoutOrders'", LinearLayout.class);
    view2131755484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_instruction, "field 'layoutInstruction' and method 'onInstruction'");
    target.layoutInstruction = Utils.castView(view, R.id.layout_instruction, "field 'layoutInstruction'", LinearLayout.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstruction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onMessageClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
    view2131755489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_real_time_bus, "field 'layoutRealTimeBus' and method 'onRealTimeBusClick'");
    target.layoutRealTimeBus = Utils.castView(view, R.id.layout_real_time_bus, "field 'layoutRealTimeBus'", LinearLayout.class);
    view2131755487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealTimeBusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lost_and_found, "field 'layoutLostAndFound' and method 'onLostAndFoundClick'");
    target.layoutLostAndFound = Utils.castView(view, R.id.layout_lost_and_found, "field 'layoutLostAndFound'", LinearLayout.class);
    view2131755488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLostAndFoundClick(p0);
      }
    });
    target.tvMoreNotice = Utils.findRequiredViewAsType(source, R.id.tvMoreNotice, "field 'tvMoreNotice'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", AutoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views from the bound layout.
    target.mToolbar = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.mAppVersionTextView = null;
    target.marqueeView = null;
    target.layoutQrcode = null;
    target.layoutNFC = null;
    target.layoutOrders = null;
    target.layoutInstruction = null;
    target.layoutMessage = null;
    target.layoutRealTimeBus = null;
    target.layoutLostAndFound = null;
    target.tvMoreNotice = null;
    target.mViewPager = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures the
    // target. The fields are then nulled so no later call can reach the old views.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755483.setOnClickListener(null);
    view2131755483 = null;
    view2131755486.setOnClickListener(null);
    view2131755486 = null;
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;
    view2131755487.setOnClickListener(null);
    view2131755487 = null;
    view2131755488.setOnClickListener(null);
    view2131755488 = null;

    // Clearing target last is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
