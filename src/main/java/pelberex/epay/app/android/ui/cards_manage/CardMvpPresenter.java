/*
 * Presenter contract with three entry points: the first load on view creation, refresh, and
 * loading the next page.
 */
package pelberex.epay.app.android.ui.cards_manage;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

@PerActivity
public interface CardMvpPresenter<V extends CardMvpView> extends MvpPresenter<V> {

    void onViewCreate();

    void onRefresh();

    void onLoadMore();
}
