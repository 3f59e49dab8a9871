package pelberex.epay.app.android.widget.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelberex.epay.app.android.R;

import java.util.List;

/**
 * Rows of a paged list; an empty list shows one row with a retry button that calls
 * Callback.onEmptyViewRetryClick. Each list gives its row layout and its row holder.
 */
public abstract class EmptyRetryAdapter<T, C extends EmptyRetryAdapter.Callback>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Small values, clear of the footer type of AdapterWrapper.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Must not be null: getItemCount calls isEmpty on it.
     */
    protected List<T> mList;

    protected C mCallback;

    private final int mItemLayout;

    public EmptyRetryAdapter(List<T> list, int itemLayout) {
        mList = list;
        mItemLayout = itemLayout;
    }

    public void setCallback(C callback) {
        mCallback = callback;
    }

    /**
     * The presenter hands over its whole accumulated list on every page, so the adapter shows that
     * list itself instead of appending it to a copy (which would repeat the earlier pages).
     */
    public void addItems(List<T> list) {
        // Held by reference, so later changes the presenter makes show only after another notify.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still has one row, the retry row, so an AdapterWrapper around it sees one
        // item and shows its footer below.
        return mList.isEmpty() ? 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is not needed: an empty list has only the one retry row, and every other row is
        // a normal item.
        return mList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false));
        }
        return onCreateItemViewHolder(inflater.inflate(mItemLayout, parent, false));
    }

    /**
     * The holder of one row, made from the inflated row layout.
     */
    protected abstract ItemViewHolder<T> onCreateItemViewHolder(View itemView);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The retry row has nothing to bind; its click listener is set once when its holder is
        // made.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder<T>) holder).bind(mList.get(position));
        }
    }

    public interface Callback {
        void onEmptyViewRetryClick();
    }

    /**
     * One row of the list, showing one item.
     */
    public abstract static class ItemViewHolder<T> extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void bind(T item);
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before setCallback a retry tap does nothing.
                    if (mCallback != null) {
                        mCallback.onEmptyViewRetryClick();
                    }
                }
            });
        }
    }
}
