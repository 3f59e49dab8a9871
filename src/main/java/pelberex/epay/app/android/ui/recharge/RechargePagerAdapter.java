/*
 * Supplies the fragments of the recharge pager: position 0 gives a WalletFragment and position 1 a
 * MonthFragment, each made fresh on every getItem call.
 */
package pelberex.epay.app.android.ui.recharge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.ui.recharge.month.MonthFragment;
import pelberex.epay.app.android.ui.recharge.wallet.WalletFragment;

public class RechargePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts at 0, so the pager shows no pages until setCount is called. Any position above 1
     * makes getItem return null.
     */
    private int mTabCount = 0;

    public RechargePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = WalletFragment.newInstance();
                break;

            case 1:
                fragment = MonthFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabCount;
    }

    public void setCount(int count) {
        mTabCount = count;
    }

}
