package pelberex.epay.app.android.widget.ui.swipebacklayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout SwipeBackActivityBase hands out; nothing implements that interface, so this is a
 * plain container holding an activity's content.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * The attribute-set constructor is what lets it be inflated from a layout file.
     */
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
