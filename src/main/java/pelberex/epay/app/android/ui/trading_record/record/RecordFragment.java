package pelberex.epay.app.android.ui.trading_record.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.framework.mvp.data.network.model.RecordsResponse;
import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.trading_record.TradRecordState;
import pelberex.epay.app.android.widget.ui.AdapterWrapper;
import pelberex.epay.app.android.widget.ui.SwipeToLoadHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 充值记录 tab: the card's recharges, paged, with pull to refresh and load more.
 */
public class RecordFragment extends BaseFragment implements RecordMvpView, RecordAdapter.Callback,
        SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    private static final String BundelKey = "state";

    @Inject
    RecordMvpPresenter<RecordMvpView> mPresenter;

    @Inject
    RecordAdapter mRecordAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private SwipeToLoadHelper mLoadMoreHelper;

    private AdapterWrapper mAdapterWrapper;

    public static RecordFragment newInstance(TradRecordState tradRecordState) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putInt(BundelKey, tradRecordState.getTradRecordState());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trad_record, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipRefreshLayout);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            mPresenter.onAttach(this);
            mRecordAdapter.setCallback(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapterWrapper = new AdapterWrapper(mRecordAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);

        // First tab: loads as soon as its view exists; TradRecordActivity reloads it through
        // init() when its tab is chosen again.
        init();
    }

    /**
     * Loads the first page again.
     */
    public void init() {
        mPresenter.onViewCreate();
    }

    @Override
    public void onEmptyViewRetryClick() {
        mPresenter.onViewCreate();
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    /**
     * True hides the list while the first page loads.
     */
    @Override
    public void setPageState(boolean isFristPage) {
        mSwipeRefreshLayout.setVisibility(isFristPage ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onInitLoadFailed() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void setListData(List<RecordsResponse.Content.Data> data) {
        mRecordAdapter.addItems(data);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
