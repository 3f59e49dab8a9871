package pelberex.epay.app.android.ui.trading_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TabPagerActivity;

import javax.inject.Inject;

/**
 * 交易记录: a recharge-record tab and a consumption-record tab.
 */
public class TradRecordActivity extends TabPagerActivity implements TradRecordMvpView {

    private static final int TAB_COUNT = 2;

    @Inject
    TradRecordMvpPresenter<TradRecordMvpView> mPresenter;

    @Inject
    TradRecordPagerAdapter mPagerAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TradRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RechargeActivity uses the same layout; both screens are tab pages.
        setContentView(R.layout.activity_orders);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // Must equal the number of tab titles passed to setUpTabs below, here two.
        mPagerAdapter.setCount(TAB_COUNT);
        // Same order as TradRecordPagerAdapter.getItem; TradRecordPagerAdapter.initData looks the
        // pages up at these indices.
        setUpTabs("交易记录", mPagerAdapter, "充值记录", "消费记录");
    }

    /**
     * The first tab's fragment loads itself; the other loads each time its tab is chosen.
     */
    @Override
    protected void onTabChosen(int position) {
        // position follows the title order: 0 for 充值记录, 1 for 消费记录.
        mPagerAdapter.initData(position);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
