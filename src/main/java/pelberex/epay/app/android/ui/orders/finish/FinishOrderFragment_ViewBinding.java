package pelberex.epay.app.android.ui.orders.finish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;

/**
 * Binds the refresh layout and the list of a FinishOrderFragment, and clears them again on unbind.
 */
public class FinishOrderFragment_ViewBinding<T extends FinishOrderFragment> implements Unbinder {
  /**
   * Holds the fragment from the constructor until unbind, then null; unbind uses that null to
   * reject a second call.
   */
  protected T target;

  @UiThread
  public FinishOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the fragment holds no reference to these views, so any later use of the two
    // fields sees null.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
