/*
 * Loads the open-source project list for an OpenSourceMvpView. onViewPrepared shows loading, runs
 * the request on the io scheduler and handles the result on the ui scheduler. The result either
 * fills the view through updateRepo or goes to handleApiError. The subscription is added to
 * BasePresenter's CompositeDisposable. Both callbacks return without effect if the view was
 * detached in the meantime.
 */
package pelberex.epay.app.android.ui.feed.opensource;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.OpenSourceResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 开源项目列表
 */
public class OpenSourcePresenter<V extends OpenSourceMvpView> extends BasePresenter<V> implements OpenSourceMvpPresenter<V> {

    @Inject
    public OpenSourcePresenter(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {
        // getMvpView is used unchecked, so this must only be called while a view is attached, as
        // OpenSourceFragment.setUp does after onAttach.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getOpenSourceApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OpenSourceResponse>() {
                    @Override
                    public void accept(OpenSourceResponse response) throws Exception {
                        // The fragment may have detached while the request was running; then the
                        // view is left alone.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A null response or null data keeps the current list; loading is still
                        // hidden.
                        if (response != null && response.getData() != null) {
                            getMvpView().updateRepo(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only ANError is passed to handleApiError; other failures just end the
                        // loading state with no message.
                        if (throwable instanceof ANError) {
                            handleApiError((ANError) throwable);
                        }
                    }
                }));
    }
}
