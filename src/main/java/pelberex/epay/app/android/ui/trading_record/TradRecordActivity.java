package pelberex.epay.app.android.ui.trading_record;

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
 * 交易记录: a recharge-record tab and a consumption-record tab.
 */
public class TradRecordActivity extends BaseActivity implements TradRecordMvpView {

    private static final int TAB_COUNT = 2;

    @Inject
    TradRecordMvpPresenter<TradRecordMvpView> mPresenter;

    @Inject
    TradRecordPagerAdapter mPagerAdapter;

    private ViewPager mViewPager;

    private TabLayout mTabLayout;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TradRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trad_record);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText("交易记录")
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
        // Both pages stay created, at the indices TradRecordPagerAdapter.initData looks them up by.
        mViewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        mViewPager.setAdapter(mPagerAdapter);

        // Same order as TradRecordPagerAdapter.getItem.
        mTabLayout.addTab(mTabLayout.newTab().setText("充值记录"));
        mTabLayout.addTab(mTabLayout.newTab().setText("消费记录"));

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // The first tab's fragment loads itself; the other loads each time its tab is chosen.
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
