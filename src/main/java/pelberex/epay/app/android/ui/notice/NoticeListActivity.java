/*
 * Shows a paged list of notices with pull-to-refresh and load-more, acting as the view for a
 * presenter that fetches the pages. onCreate injects the presenter, adapter and layout manager,
 * binds the views, attaches the presenter, and then setUp wires the widgets and requests the first
 * page. Refresh and load-more exclude each other: starting one turns the other gesture off until
 * the presenter reports that it is complete. Tapping an item opens its link in a web page when the
 * link passes a URL check.
 */
package pelberex.epay.app.android.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.android.framework.mvp.data.network.model.NoticeListResponse;
import app.android.framework.mvp.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.ui.web.WebLinkActivity;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;
import pelberex.epay.app.android.widget.ui.AdapterWrapper;
import pelberex.epay.app.android.widget.ui.SwipeToLoadHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 公告列表
 */
public class NoticeListActivity extends BaseActivity implements NoticeListMvpView, NoticeListAdapter.Callback,
        SwipeRefreshLayout.OnRefreshListener, SwipeToLoadHelper.LoadMoreListener, NoticeListAdapter.OnItemClickListener{


    @Inject
    NoticeListMvpPresenter<NoticeListMvpView> mPresenter;
    @Inject
    NoticeListAdapter mNoticeAdapter;
    @Inject
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.swipRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;

    private String cpp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Injection and binding must come before setUp, which uses the injected adapter and the
        // bound views; the presenter is attached before any request so that its callbacks reach
        // this view.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        initTitleBar();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner scales as it appears and travels from an offset of 50 to 200 pixels from the
        // top.
        mSwipeRefreshLayout.setProgressViewOffset(true, 50,200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The RecyclerView is given the wrapper around the notice adapter, which the load-more
        // helper also uses, so later change notifications go to the wrapper.
        mAdapterWrapper = new AdapterWrapper(mNoticeAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(mRecyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapterWrapper);
        mNoticeAdapter.setItemClickListener(this::onItemClick);
        mNoticeAdapter.setCallback(this);
        // Fixed identifier for every page request, kept so that a retry from the empty view can
        // repeat the first load with it.
        cpp_id = "cppba152f82571202c1";
        mPresenter.onViewCreate(cpp_id);
    }

    private void initTitleBar() {
        new TitleBuilder(this)
                .setDividerVisibility(android.view.View.VISIBLE)
                .setTitleText("公告")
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
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NoticeListActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Detaching first means that pending presenter callbacks find no attached view and skip
        // their updates.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
        // Load-more stays off until onRefreshComplete, which the presenter calls after a refresh
        // succeeds or fails.
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
    }

    @Override
    public void onLoad() {
        // Pull-to-refresh stays off until onLoadMoreComplete, which the presenter calls after a
        // page loads or fails, or when no pages remain.
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.onLoadMore();
    }

    @Override
    public void setPageState(boolean isLoading) {
        // The presenter passes true before the first load and false once it succeeds, so the list
        // stays hidden while the first page is fetched.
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
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onEmptyViewRetryClick() {
        // Repeats the first load with the same identifier, which resets the presenter to page 0.
        mPresenter.onViewCreate(cpp_id);
    }

    @Override
    public void setListData(List<NoticeListResponse.Content.Data> data) {
        // The presenter passes its whole accumulated list here, not only the newest page.
        mNoticeAdapter.addItems(data);
    }

    @Override
    public void onItemClick(int position, String url) {
        // Only links that pass the URL check open the web page, passed in the "link_url" extra;
        // any other link shows an error message instead.
        if (RegExpValidatorUtils.IsUrl(url)){
            Intent intent = WebLinkActivity.getStartIntent(this);
            intent.putExtra("link_url", url);
            startActivity(intent);
        }else {
            showMessage("URL地址不正确！");
        }
    }
}
