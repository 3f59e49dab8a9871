package pelberex.epay.app.android.ui.trading_record.resume;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.framework.mvp.data.network.model.ConsumeResponse;
import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.trading_record.TradRecordState;
import pelberex.epay.app.android.widget.ui.AdapterWrapper;
import pelberex.epay.app.android.widget.ui.SwipeToLoadHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 消费记录 tab: the rides paid with the card, paged, with pull to refresh and load more.
 */
public class ResumeFragment extends BaseFragment implements ResumeMvpView, ResumeAdapter.Callback,
        SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    private static final String BundelKey = "state";

    @Inject
    ResumeMvpPresenter<ResumeMvpView> mPresenter;

    @Inject
    ResumeAdapter mRecordAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private SwipeToLoadHelper mLoadMoreHelper;

    private AdapterWrapper mAdapterWrapper;

    public static ResumeFragment newInstance(TradRecordState tradRecordState) {
        ResumeFragment fragment = new ResumeFragment();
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
    }

    /**
     * Loads the first page; TradRecordActivity calls it each time this tab is chosen.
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
    public void setListData(List<ConsumeResponse.Content.Data> data) {
        mRecordAdapter.addItems(data);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
