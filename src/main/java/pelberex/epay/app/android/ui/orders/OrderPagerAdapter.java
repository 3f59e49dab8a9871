/*
 * Supplies the order-list pages of a view pager. Each tab position maps to a list fragment created
 * with its matching pay state. The page count stays zero until setCount is called. initData later
 * finds an already created fragment in the fragment manager and asks it to reload.
 */
package pelberex.epay.app.android.ui.orders;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.ui.orders.all.AllOrderFragment;
import pelberex.epay.app.android.ui.orders.cancel.CancelOrderFragment;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderFragment;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderFragment;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept so initData can reach fragments that the pager has already added.
     */
    private FragmentManager fragmentManager;

    /**
     * Starts at zero, so the pager shows no pages until setCount supplies the tab total.
     */
    private int mTabCount = 0;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 fall through the switch, and null is returned.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = AllOrderFragment.newInstance(OrderPayState.ORDER_PAY_STATE_ALL);
                break;
            case 1:
                fragment = FinishOrderFragment.newInstance(OrderPayState.ORDER_PAY_STATE_FINISH);
                break;
            case 2:
                fragment = NoPayOrderFragment.newInstance(OrderPayState.ORDER_PAY_STATE_NOPAY);
                break;
            case 3:
                fragment = CancelOrderFragment.newInstance(OrderPayState.ORDER_PAY_STATE_CANCEL);
                break;
        }
        return fragment;
    }

    public void initData(int tabIndex) {
        // The fragment is found by its index in the manager's list. That order must match tab
        // order, or the casts below throw ClassCastException.
        Fragment fragment = fragmentManager.getFragments().get(tabIndex);
        switch (tabIndex) {
            case 0:
                ((AllOrderFragment) fragment).init();
                break;
            case 1:
                ((FinishOrderFragment) fragment).init();
                break;
            case 2:
                ((NoPayOrderFragment) fragment).init();
                break;
            case 3:
                ((CancelOrderFragment) fragment).init();
                break;
        }
    }

    @Override
    public int getCount() {
        return mTabCount;
    }

    public void setCount(int count) {
        // Call notifyDataSetChanged after changing the count so the pager picks it up.
        mTabCount = count;
    }
}
