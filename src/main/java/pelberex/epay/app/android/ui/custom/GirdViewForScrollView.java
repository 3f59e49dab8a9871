package pelberex.epay.app.android.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid view for use inside a scroll view: it measures itself tall enough for all its rows, so
 * the outer scroll view does the scrolling.
 */
public class GirdViewForScrollView extends GridView {

    public GirdViewForScrollView(Context context) {
        super(context);
    }

    public GirdViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GirdViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the height spec is replaced; the parent's width spec passes unchanged. The mode takes
     * the top two bits of a spec, hence the shift by 2.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, so the grid lays out every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
