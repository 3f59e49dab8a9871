/*
 * Blog list presenter; onViewPrepared is called once the view is ready for data.
 */
package pelberex.epay.app.android.ui.feed.blogs;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface BlogMvpPresenter<V extends BlogMvpView> extends MvpPresenter<V> {
    void onViewPrepared();
}
