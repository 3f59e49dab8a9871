package pelberex.epay.app.android.widget.ui.pulltorefresh;

import android.content.Context;
import android.widget.ListView;

/**
 * The list that PullToRefreshListFragment shows; only its construction is used, so it is a plain
 * list view.
 */
public class PullToRefreshListView extends ListView {

    /**
     * Only this constructor exists, so the view is made in code and can't be inflated from XML.
     */
    public PullToRefreshListView(Context context) {
        super(context);
    }
}
