package pelberex.epay.app.android.widget.ui.pulltorefresh.internal;

import android.view.View;

/**
 * Keeps the list's direct empty-view call apart from the public one, which may wrap the view.
 */
public interface EmptyViewMethodAccessor {
	/**
	 * Calls ListView.setEmptyView(emptyView) directly
	 */
	public abstract void setEmptyViewInternal(View emptyView);
	
	/**
	 * Calls ListView.setEmptyView(emptyView), possibly wrapping the View in
	 * another View implementation which shows/hides itself depending on whether
	 * the adapter is empty.
	 */
	public abstract void setEmptyView(View emptyView);
}
