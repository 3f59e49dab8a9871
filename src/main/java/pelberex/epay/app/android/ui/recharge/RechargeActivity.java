package pelberex.epay.app.android.ui.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TabPagerActivity;

import javax.inject.Inject;

/**
 * 充值: a wallet tab and a monthly-ticket tab. A finished wallet recharge ends this screen with
 * RESULT_OK and the extra "recharge_state" (set by WalletFragment), so the card screen reloads the
 * balance.
 */
public class RechargeActivity extends TabPagerActivity implements RechargeMvpView {

    private static final int TAB_COUNT = 2;

    @Inject
    RechargeMvpPresenter<RechargeMvpView> mPresenter;

    @Inject
    RechargePagerAdapter mPagerAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TradRecordActivity uses the same layout; both screens are tab pages.
        setContentView(R.layout.activity_orders);
        // Injection must come before onAttach, which would otherwise run on a null mPresenter.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // Must equal the number of tab titles passed to setUpTabs below, here two.
        mPagerAdapter.setCount(TAB_COUNT);
        // Same order as RechargePagerAdapter.getItem.
        setUpTabs("充值", mPagerAdapter, "钱包充值", "月票充值");
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
