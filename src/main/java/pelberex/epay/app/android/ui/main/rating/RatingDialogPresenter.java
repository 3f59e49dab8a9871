package pelberex.epay.app.android.ui.main.rating;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 评分窗口：先选星级；好评（4 星及以上）引导去应用市场评分，其余请用户留下意见，再次提交后致谢并关闭。
 */
public class RatingDialogPresenter<V extends RatingDialogMvpView> extends BasePresenter<V>
        implements RatingDialogMvpPresenter<V> {

    /**
     * Ratings from this value on are sent to the app store instead of asking for feedback.
     */
    private static final float STORE_RATING = 4f;

    /**
     * True once the stars are fixed and the store view or the feedback view is shown.
     */
    private boolean mRatingGiven = false;

    @Inject
    public RatingDialogPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onCancelClicked() {
        getMvpView().dismissDialog();
    }

    @Override
    public void onRatingSubmitted(float rating, String feedback) {
        if (!mRatingGiven) {
            if (rating <= 0) {
                getMvpView().showMessage("请先选择评分");
                return;
            }
            mRatingGiven = true;
            getMvpView().disableRatingStars();
            if (rating >= STORE_RATING) {
                getMvpView().hideSubmitButton();
                getMvpView().showPlayStoreRatingView();
            } else {
                getMvpView().showRatingMessageView();
            }
            return;
        }

        // The feedback step: nothing is sent anywhere, the user is thanked.
        getMvpView().showMessage("感谢您的反馈！");
        getMvpView().dismissDialog();
    }

    @Override
    public void onLaterClicked() {
        getMvpView().dismissDialog();
    }

    @Override
    public void onPlayStoreRatingClicked() {
        getMvpView().openPlayStoreForRating();
        getMvpView().dismissDialog();
    }
}
