/*
 * Shows system messages: setUp wires the title bar, a pull-to-refresh layout and a RecyclerView
 * whose adapter is wrapped in an AdapterWrapper that SwipeToLoadHelper uses for load-more, then
 * asks the presenter for the first page. The presenter drives the rest through the view callbacks:
 * setListData passes rows to adapter.addItems, setPageState hides or shows the list, and the
 * complete and failed callbacks switch back on whichever gesture was turned off. Refresh and
 * load-more are kept apart by disabling one while the other runs.
 */
package pelberex.epay.app.android.ui.system_message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.android.framework.mvp.data.network.model.MessageResponse;
import app.android.framework.mvp.ui.base.BaseActivity;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.widget.ui.AdapterWrapper;
import pelberex.epay.app.android.widget.ui.SwipeToLoadHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 系统消息列表：下拉刷新，上拉加载更多。
 */
public class MessageActivity extends BaseActivity implements MessageMvpView, MessageAdapter.Callback,
        SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener {

    @Inject
    MessageMvpPresenter<MessageMvpView> mPresenter;
    @Inject
    MessageAdapter adapter;
    @Inject
    LinearLayoutManager mLayoutManager;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;

    /**
     * System messages are read from the notice list of this cpp id.
     */
    private final String cpp_id = "cppba152f82571202c1";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Injection comes before onAttach and setUp, since both use the injected fields.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText(getString(R.string.message_title))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        mSwipeRefreshLayout = findViewById(R.id.swipRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The injected layout manager is explicitly set to vertical here.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setCallback(this);
        // The RecyclerView holds the wrapper, not the adapter itself, so the data-change
        // notifications below go to mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);

        // Requests the first page for cpp_id; onEmptyViewRetryClick repeats this same call.
        mPresenter.onViewCreate(cpp_id);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Load-more is off while a refresh runs; onRefreshComplete turns it back on.
     */
    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    /**
     * Pull refresh is off while a page loads; onLoadMoreComplete turns it back on.
     */
    @Override
    public void onLoad() {
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    @Override
    public void setListData(List<MessageResponse.Content.Data> list) {
        adapter.addItems(list);
    }

    @Override
    public void onInitLoadFailed() {
        // The list stays usable: with nothing loaded it shows the empty row and its retry button.
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        // Refresh is re-enabled even if onLoad had disabled it, and load-more is both switched on
        // and finished, so neither gesture stays locked after a failed load.
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
    }

    @Override
    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreHelper.setSwipeToLoadEnabled(true);
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        // Unlike onRefreshComplete, this ends the load-more footer with setLoadMoreFinish instead
        // of re-enabling swipe-to-load.
        mSwipeRefreshLayout.setEnabled(true);
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * The list is hidden until the first page arrives.
     */
    @Override
    public void setPageState(boolean isLoading) {
        mSwipeRefreshLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEmptyViewRetryClick() {
        // Retrying repeats the first-page request rather than onRefresh, so the refresh spinner
        // and the load-more switch are left alone here.
        mPresenter.onViewCreate(cpp_id);
    }
}
