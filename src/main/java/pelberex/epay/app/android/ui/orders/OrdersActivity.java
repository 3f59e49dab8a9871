package pelberex.epay.app.android.ui.orders;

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
 * 我的订单: four tabs (all, finished, unpaid, cancelled), one order list fragment each.
 */
public class OrdersActivity extends BaseActivity implements OrderMvpView {

    private static final int TAB_COUNT = 4;

    @Inject
    OrderMvpPresenter<OrderMvpView> mPresenter;

    @Inject
    OrderPagerAdapter mPagerAdapter;

    private ViewPager mViewPager;

    private TabLayout mTabLayout;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OrdersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText("我的订单")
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

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);

        mPagerAdapter.setCount(TAB_COUNT);
        // All four pages stay created, so the fragment manager holds them at the tab indices that
        // OrderPagerAdapter.initData looks them up by.
        mViewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        mViewPager.setAdapter(mPagerAdapter);

        // Same order as OrderPagerAdapter.getItem.
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已完成"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待支付"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已取消"));

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // The first tab's fragment loads itself; the others load each time their tab is chosen.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                mPagerAdapter.initData(tab.getPosition());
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
