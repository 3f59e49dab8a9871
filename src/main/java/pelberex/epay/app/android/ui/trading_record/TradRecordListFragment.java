package pelberex.epay.app.android.ui.trading_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.widget.ui.AdapterWrapper;
import pelberex.epay.app.android.widget.ui.SwipeToLoadHelper;

/**
 * One tab of 交易记录: a paged list with pull to refresh and load more. The tab injects itself,
 * hands over its adapter and passes the loads on to its presenter.
 */
public abstract class TradRecordListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private SwipeToLoadHelper mLoadMoreHelper;

    private AdapterWrapper mAdapterWrapper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, container, false);
        ActivityComponent component = getActivityComponent();
        // Views are looked up and injection happens only when a component exists; setUpList and
        // the list callbacks below need both.
        if (component != null) {
            mSwipeRefreshLayout = view.findViewById(R.id.swipRefreshLayout);
            mRecyclerView = view.findViewById(R.id.recyclerView);
            inject(component);
        }
        return view;
    }

    /**
     * Injects the tab's fields, attaches its presenter and sets this tab as its adapter's callback.
     */
    protected abstract void inject(ActivityComponent component);

    /**
     * Call once, after inject, with the tab's injected adapter. The recycler view gets the
     * wrapper, not the adapter, so redraws must go through the wrapper, as the complete callbacks
     * do.
     */
    protected void setUpList(RecyclerView.Adapter adapter, LinearLayoutManager layoutManager) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner scales in while it moves from 50 to 200 pixels below the top.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The wrapper must exist before the load-more helper, which takes it. The adapter is set
        // last, once the helper is listening.
        mAdapterWrapper = new AdapterWrapper(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Loads the first page (again); TradRecordActivity calls it when this tab is chosen.
     */
    public abstract void init();

    /**
     * Loads the first page again in place of the shown list.
     */
    protected abstract void refresh();

    /**
     * Loads the next page.
     */
    protected abstract void loadMore();

    /**
     * The retry row of an empty list reloads the first page.
     */
    public void onEmptyViewRetryClick() {
        init();
    }

    /**
     * Refresh and load more never run together. A pull turns load more off until
     * onRefreshComplete, and a load turns pulling off until onLoadMoreComplete.
     */
    @Override
    public void onRefresh() {
        refresh();
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        mSwipeRefreshLayout.setEnabled(false);
        loadMore();
    }

    /**
     * True hides the list while the first page loads.
     */
    public void setPageState(boolean isFristPage) {
        mSwipeRefreshLayout.setVisibility(isFristPage ? View.GONE : View.VISIBLE);
    }

    /**
     * Ends a pull to refresh: hides the spinner, allows load more again and redraws the list.
     */
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * Ends a load more: allows pulling again, resets the helper and redraws the list.
     */
    public void onLoadMoreComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * A failed first page leaves the list hidden.
     */
    public void onInitLoadFailed() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }
}
