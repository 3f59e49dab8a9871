/*
 * Injects a presenter and a pager adapter, attaches the presenter to itself, then hands the
 * adapter to the shared tab setup with two tab names. The presenter is detached when the screen is
 * destroyed.
 */
package pelberex.epay.app.android.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TabPagerActivity;

import javax.inject.Inject;

/**
 * 资讯：博客、开源项目两个标签页。
 */
public class FeedActivity extends TabPagerActivity implements FeedMvpView {

    @Inject
    FeedMvpPresenter<FeedMvpView> mPresenter;

    @Inject
    FeedPagerAdapter mPagerAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FeedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        // Injection must come before onAttach and setUp, which both read the injected fields.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // Tab 0 blogs, tab 1 open source, as FeedPagerAdapter builds them.
        mPagerAdapter.setCount(2);
        setUpTabs(getString(R.string.feed_title), mPagerAdapter, getString(R.string.tab_blog),
                getString(R.string.tab_open_source));
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter let go of this view before the base activity tears
        // down.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
