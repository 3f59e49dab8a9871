package pelberex.epay.app.android.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.TabPagerActivity;

import javax.inject.Inject;

/**
 * 我的订单: four tabs (all, finished, unpaid, cancelled), one order list fragment each.
 */
public class OrdersActivity extends TabPagerActivity implements OrderMvpView {

    private static final int TAB_COUNT = 4;

    @Inject
    OrderMvpPresenter<OrderMvpView> mPresenter;

    @Inject
    OrderPagerAdapter mPagerAdapter;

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
        mPagerAdapter.setCount(TAB_COUNT);
        // Same order as OrderPagerAdapter.getItem; OrderPagerAdapter.initData looks the pages up
        // at these indices.
        setUpTabs("我的订单", mPagerAdapter, "全部", "已完成", "待支付", "已取消");
    }

    /**
     * The first tab's fragment loads itself; the others load each time their tab is chosen.
     */
    @Override
    protected void onTabChosen(int position) {
        mPagerAdapter.initData(position);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
