/*
 * Supplies the two trading-record tabs to a ViewPager through FragmentStatePagerAdapter. Position
 * 0 gets a RecordFragment for recharges, and position 1 gets a ResumeFragment for consumption. The
 * page count comes only from setCount. initData reaches a fragment the FragmentManager already
 * holds and runs its init again.
 */
package pelberex.epay.app.android.ui.trading_record;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.ui.trading_record.record.RecordFragment;
import pelberex.epay.app.android.ui.trading_record.resume.ResumeFragment;

/**
 * 交易记录列表adapter
 */

public class TradRecordPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    /**
     * Starts at 0, so the pager shows no pages until setCount is called; a count above 2 reaches
     * getItem positions that return null.
     */
    private int mTabCount = 0;

    public TradRecordPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager=fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment=null;
        switch (position) {
            case 0:
                fragment= RecordFragment.newInstance(TradRecordState.TradRecord_STATE_RECHARGE);
                break;

            case 1:
                fragment= ResumeFragment.newInstance(TradRecordState.TradRecord_STATE_CONSUME);
                break;
        }
        return fragment;
    }

    /**
     * 更新数据
     * @param position
     */
    public void initData(int position) {
        // Indexes the manager's current fragment list by tab position, so it relies on that list
        // holding the tabs in tab order; a fragment of another type at that index throws
        // ClassCastException.
        Fragment fragment=fragmentManager.getFragments().get(position);
        switch (position) {
            case 0:
                ((RecordFragment) fragment).init();
                break;
            case 1:
                ((ResumeFragment) fragment).init();
                break;
        }
    }

    @Override
    public int getCount() {
        return mTabCount;
    }

    public void setCount(int count){
        this.mTabCount=count;
    }
}
