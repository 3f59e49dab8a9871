/*
 * Marker view contract for the feed screen, adding nothing to MvpView.
 */
package pelberex.epay.app.android.ui.feed;

import app.android.framework.mvp.ui.base.MvpView;

public interface FeedMvpView extends MvpView {

}
