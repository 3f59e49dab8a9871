/*
 * Supplies the feed tabs to a ViewPager. Position 0 is a new BlogFragment and position 1 a new
 * OpenSourceFragment. The page count is whatever the caller last passed to setCount.
 */
package pelberex.epay.app.android.ui.feed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.ui.feed.blogs.BlogFragment;
import pelberex.epay.app.android.ui.feed.opensource.OpenSourceFragment;

public class FeedPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts at 0, so the pager shows no pages until setCount is called.
     */
    private int mTabCount = 0;

    public FeedPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Positions other than 0 and 1 fall through and return null.
        switch (position) {
            case 0:
                fragment = BlogFragment.newInstance();
                break;
            case 1:
                fragment = OpenSourceFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return mTabCount;
    }

    /**
     * ViewPager requires notifyDataSetChanged after the count changes, and this setter does not
     * call it.
     */
    public void setCount(int count) {
        mTabCount = count;
    }
}
