/*
 * Open-source list presenter; onViewPrepared is called once the view is ready for data.
 */
package pelberex.epay.app.android.ui.feed.opensource;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface OpenSourceMvpPresenter<V extends OpenSourceMvpView> extends MvpPresenter<V> {
    void onViewPrepared();
}
