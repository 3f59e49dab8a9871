package pelberex.epay.app.android.ui.main.rating;

import app.android.framework.mvp.ui.base.DialogMvpView;

/**
 * 评分窗口界面回调接口
 */
public interface RatingDialogMvpView extends DialogMvpView {

    /**
     * 隐藏提交按钮
     */
    void hideSubmitButton();

    /**
     * 禁用评分星星
     */
    void disableRatingStars();

    /**
     * 关闭评分窗口
     */
    void dismissDialog();

    /**
     * 打开应用市场评分页
     */
    void openPlayStoreForRating();

    /**
     * 显示应用市场评分模式
     */
    void showPlayStoreRatingView();

    /**
     * 展示评分反馈页面
     */
    void showRatingMessageView();
}
