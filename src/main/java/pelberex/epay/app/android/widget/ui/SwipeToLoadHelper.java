package pelberex.epay.app.android.widget.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Load-more for a RecyclerView showing an AdapterWrapper: when a scroll comes to rest with the
 * footer row in view, the footer switches to "loading" and the listener's onLoad runs. No further
 * load starts until setLoadMoreFinish; while disabled the footer is hidden and nothing starts.
 */
public class SwipeToLoadHelper {

    private final RecyclerView mRecyclerView;
    private final AdapterWrapper mAdapterWrapper;
    private LoadMoreListener mLoadMoreListener;
    private boolean mEnabled = true;
    private boolean mLoading;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        mRecyclerView = recyclerView;
        mAdapterWrapper = adapterWrapper;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when the scroll comes to rest, so a drag past the footer starts at
                // most one load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isLoadItemInView()) {
                    startLoad();
                }
            }
        });
    }

    private boolean isLoadItemInView() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Other layout managers never trigger load-more.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // NO_POSITION comes back when nothing is laid out.
        return last != RecyclerView.NO_POSITION && mAdapterWrapper.isLoadItem(last);
    }

    private void startLoad() {
        // While a load runs, further rests on the footer start nothing until setLoadMoreFinish.
        if (!mEnabled || mLoading || mLoadMoreListener == null) {
            return;
        }
        // Set before onLoad, so a listener that calls setLoadMoreFinish from within onLoad leaves
        // the flag cleared.
        mLoading = true;
        mAdapterWrapper.setLoadItemState(true);
        mLoadMoreListener.onLoad();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * Turns load-more on or off, showing or hiding the footer with it.
     */
    public void setSwipeToLoadEnabled(boolean enabled) {
        // Disabling does not clear a running load; after re-enabling, no load starts until
        // setLoadMoreFinish.
        mEnabled = enabled;
        mAdapterWrapper.setLoadItemVisibility(enabled);
    }

    /**
     * Ends the running load: the footer reads "pull up to load more" again and the next scroll to
     * it loads the next page.
     */
    public void setLoadMoreFinish() {
        mLoading = false;
        mAdapterWrapper.setLoadItemState(false);
    }

    public interface LoadMoreListener {
        void onLoad();
    }
}
