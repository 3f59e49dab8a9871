/*
 * Presenter contract for the message list: onViewCreate starts the first load for an id, and
 * onRefresh and onLoadMore then page through it.
 */
package pelberex.epay.app.android.ui.system_message;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

/**
 * 消息
 *
 */
@PerActivity
public interface MessageMvpPresenter<V extends MessageMvpView> extends MvpPresenter<V> {
    void onViewCreate(String cpp_id);
    void onRefresh();
    void onLoadMore();

}
