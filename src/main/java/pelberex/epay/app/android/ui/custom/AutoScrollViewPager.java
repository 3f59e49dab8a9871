package pelberex.epay.app.android.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A view pager that moves to the next page every few seconds, wrapping from the last page to the
 * first, once an adapter is set; onDestroy stops it.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // The count is read on every tick, since the adapter gets its items after it is set.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps at the end: with 4 pages, page 3 moves to (3 + 1) % 4 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // The tick re-posts itself even with 0 or 1 pages, so the loop keeps running until
            // onDestroy removes it.
            mHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseViewPagerAdapter<?> adapter) {
        super.setAdapter(adapter);
        // Removing first keeps a single pending tick when an adapter is set again; otherwise each
        // call adds another 3-second loop.
        mHandler.removeCallbacks(mAdvance);
        mHandler.postDelayed(mAdvance, INTERVAL_MS);
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mAdvance);
    }
}
