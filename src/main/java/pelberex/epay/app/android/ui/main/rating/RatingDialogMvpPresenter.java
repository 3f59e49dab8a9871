/*
 * Declares the presenter actions for a rating dialog: cancel, submit a star rating with feedback
 * text, put rating off, or rate in the app store.
 */
package pelberex.epay.app.android.ui.main.rating;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface RatingDialogMvpPresenter<V extends RatingDialogMvpView> extends MvpPresenter<V> {

    /**
     * 处理取消按钮点击
     */
    void onCancelClicked();

    /**
     * 处理评分提交
     */
    void onRatingSubmitted(float rating, String feedback);

    /**
     * 处理"稍后评分"按钮点击
     */
    void onLaterClicked();

    /**
     * 处理应用市场评分按钮点击
     */
    void onPlayStoreRatingClicked();
}
