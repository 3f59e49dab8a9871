package pelberex.epay.app.android.widget.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import pelberex.epay.app.android.R;

/**
 * Shows the items of another adapter followed by one load-more footer row. The footer is shown
 * while load-more is enabled and the list has items; it reads "pull up to load more", or shows a
 * progress bar while a page loads. SwipeToLoadHelper drives both states.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer, kept clear of the small values the wrapped adapters use.
     */
    private static final int ITEM_TYPE_LOAD = Integer.MAX_VALUE - 1;

    /**
     * Must not be null: the constructor registers on it at once.
     */
    private final RecyclerView.Adapter mAdapter;
    private boolean mShowLoadItem = true;
    private boolean mLoading;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Changes the wrapped adapter reports itself are passed on; the footer comes after its
        // items, so their positions are the same here.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change also covers the footer, which appears or goes as the wrapped count
                // moves to or from zero.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full change, so rows are rebound rather than animated
                // into place.
                notifyDataSetChanged();
            }
        });
    }

    private boolean hasLoadItem() {
        // An empty wrapped list shows no footer, so nothing can start loading from an empty
        // screen.
        return mShowLoadItem && mAdapter.getItemCount() > 0;
    }

    /**
     * True when position is the footer row.
     */
    boolean isLoadItem(int position) {
        // The footer sits right after the wrapped items: with 5 items at 0 to 4, the footer is
        // position 5.
        return hasLoadItem() && position == mAdapter.getItemCount();
    }

    /**
     * Shows or hides the footer row.
     */
    void setLoadItemVisibility(boolean show) {
        // Notifying only on a real change avoids rebinding every row for a repeated call.
        if (mShowLoadItem != show) {
            mShowLoadItem = show;
            notifyDataSetChanged();
        }
    }

    /**
     * Switches the footer between "loading" and "pull up to load more".
     */
    void setLoadItemState(boolean loading) {
        // Stored even while the footer is hidden, so it shows the right state once it appears.
        mLoading = loading;
        if (hasLoadItem()) {
            // Only the footer row is rebound; the wrapped rows keep their views.
            notifyItemChanged(mAdapter.getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (hasLoadItem() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadItem(position)) {
            // The wrapped adapter must never use this value, or its rows would get the footer
            // layout.
            return ITEM_TYPE_LOAD;
        }
        return mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_load_more_footer, parent, false);
            return new LoadItemViewHolder(view);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Decided by holder class, not position, so a footer holder always gets the footer bind.
        if (holder instanceof LoadItemViewHolder) {
            LoadItemViewHolder loadHolder = (LoadItemViewHolder) holder;
            loadHolder.progressBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
            loadHolder.textView.setText(mLoading ? R.string.widget_loading : R.string.widget_load_more);
            return;
        }
        mAdapter.onBindViewHolder(holder, position);
    }

    static class LoadItemViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView textView;

        LoadItemViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.widget_load_more_progress);
            textView = itemView.findViewById(R.id.widget_load_more_text);
        }
    }
}
