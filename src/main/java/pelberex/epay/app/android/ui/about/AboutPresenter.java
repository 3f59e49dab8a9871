/*
 * Adds no behaviour to BasePresenter. Its only member is an injectable constructor that forwards
 * the data manager, the scheduler provider and the disposable container.
 */
package pelberex.epay.app.android.ui.about;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 关于：页面只显示固定内容，不请求数据。
 */
public class AboutPresenter<V extends AboutMvpView> extends BasePresenter<V> implements AboutMvpPresenter<V> {

    @Inject
    public AboutPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
