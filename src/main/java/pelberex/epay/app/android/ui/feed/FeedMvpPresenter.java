/*
 * Marker presenter contract for the feed screen, adding nothing to MvpPresenter.
 */
package pelberex.epay.app.android.ui.feed;

import app.android.framework.mvp.ui.base.MvpPresenter;
import app.android.framework.mvp.ui.base.MvpView;

public interface FeedMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
}
