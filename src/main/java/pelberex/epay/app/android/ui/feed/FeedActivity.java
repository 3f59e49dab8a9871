package pelberex.epay.app.android.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.android.framework.mvp.ui.base.BaseActivity;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TitleBuilder;

import javax.inject.Inject;

/**
 * 资讯：博客、开源项目两个标签页。
 */
public class FeedActivity extends BaseActivity implements FeedMvpView {

    @Inject
    FeedMvpPresenter<FeedMvpView> mPresenter;

    @Inject
    FeedPagerAdapter mPagerAdapter;

    private ViewPager mViewPager;

    private TabLayout mTabLayout;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FeedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        new TitleBuilder(this)
                .setDividerVisibility(View.GONE)
                .setTitleText(getString(R.string.feed_title))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        mViewPager = (ViewPager) findViewById(R.id.feedViewPager);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // Tab 0 blogs, tab 1 open source, as FeedPagerAdapter builds them.
        mPagerAdapter.setCount(2);
        mViewPager.setAdapter(mPagerAdapter);

        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_blog)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_open_source)));

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
