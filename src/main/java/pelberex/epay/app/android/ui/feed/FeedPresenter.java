/*
 * Adds no behaviour of its own: everything comes from BasePresenter, with the view type bound to
 * FeedMvpView.
 */
package pelberex.epay.app.android.ui.feed;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 资讯页：两个标签页各自加载，这里只连接界面。
 */
public class FeedPresenter<V extends FeedMvpView> extends BasePresenter<V> implements FeedMvpPresenter<V> {

    /**
     * This injectable constructor is what lets FeedPresenter_Factory build the presenter from the
     * three dependencies.
     */
    @Inject
    public FeedPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
