package pelberex.epay.app.android.ui.recharge;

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
 * 充值: a wallet tab and a monthly-ticket tab. A finished wallet recharge ends this screen with
 * RESULT_OK and the extra "recharge_state" (set by WalletFragment), so the card screen reloads the
 * balance.
 */
public class RechargeActivity extends BaseActivity implements RechargeMvpView {

    private static final int TAB_COUNT = 2;

    @Inject
    RechargeMvpPresenter<RechargeMvpView> mPresenter;

    @Inject
    RechargePagerAdapter mPagerAdapter;

    private ViewPager mViewPager;

    private TabLayout mTabLayout;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText("充值")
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
        mViewPager.setAdapter(mPagerAdapter);

        // Same order as RechargePagerAdapter.getItem.
        mTabLayout.addTab(mTabLayout.newTab().setText("钱包充值"));
        mTabLayout.addTab(mTabLayout.newTab().setText("月票充值"));

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
