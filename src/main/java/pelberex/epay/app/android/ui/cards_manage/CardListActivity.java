/*
 * Shows the user's cards in a RecyclerView wrapped by AdapterWrapper, with SwipeToLoadHelper
 * adding load-more at the bottom and SwipeRefreshLayout handling pull-to-refresh. The activity
 * only forwards gestures to the presenter and reacts to its callbacks: setListData appends a page
 * to the adapter, and the completion callbacks stop the indicators and redraw the list. Refresh
 * and load-more lock each other out, because starting one disables the other's gesture until its
 * completion callback turns it back on. The presenter is attached in onCreate before setUp, since
 * setUp ends by asking it for the first page, and it is detached in onDestroy.
 */
package pelberex.epay.app.android.ui.cards_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.android.framework.mvp.data.network.model.CardListResponse;
import app.android.framework.mvp.ui.base.BaseActivity;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.widget.ui.AdapterWrapper;
import pelberex.epay.app.android.widget.ui.SwipeToLoadHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 卡片管理: the user's cards, paged, with pull to refresh and load more.
 */
public class CardListActivity extends BaseActivity implements CardMvpView, CardAdapter.Callback,
        SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    @Inject
    CardMvpPresenter<CardMvpView> mPresenter;

    @Inject
    CardAdapter mCardAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private SwipeToLoadHelper mLoadMoreHelper;

    private AdapterWrapper mAdapterWrapper;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CardListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notice list layout for its swipe-refresh and recycler view IDs.
        setContentView(R.layout.activity_notice_list);
        // Injection has to come before the first use of mPresenter, mCardAdapter and
        // mLayoutManager below.
        getActivityComponent().inject(this);
        mSwipeRefreshLayout = findViewById(R.id.swipRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText("卡片管理")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The indicator starts 50 px and rests 200 px from the top; these values are pixels, not
        // dp, so where it sits varies with screen density.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50, 200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The wrapper, not mCardAdapter, is set on the RecyclerView, which is why the completion
        // callbacks notify mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(mCardAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);
        mCardAdapter.setCallback(this);

        mPresenter.onViewCreate();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
        // Blocks load-more while the refresh runs; onRefreshComplete turns it back on.
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        // Pull-to-refresh is disabled during a load; onLoadMoreComplete turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    /**
     * True hides the list while the first page loads.
     */
    @Override
    public void setPageState(boolean isLoading) {
        mSwipeRefreshLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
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
        // A failed first load leaves the list area hidden, the same as setPageState(true) does.
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onEmptyViewRetryClick() {
        // Retry runs the initial load again, the same way it runs when the screen first opens.
        mPresenter.onViewCreate();
    }

    @Override
    public void setListData(List<CardListResponse.Content.Data> listData) {
        // Each delivered page goes to addItems, so rows build up across load-more calls.
        mCardAdapter.addItems(listData);
    }
}
