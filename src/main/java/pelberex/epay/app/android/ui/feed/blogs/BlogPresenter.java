/*
 * Loads the blog list for a BlogMvpView. onViewPrepared shows loading, runs the blog request on
 * the io scheduler and delivers the result on the ui scheduler. The result either fills the view
 * through updateBlog or goes to handleApiError. The subscription is added to the
 * CompositeDisposable from BasePresenter. Both callbacks do nothing if the view has been detached
 * meanwhile.
 */
package pelberex.epay.app.android.ui.feed.blogs;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.BlogResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 博客列表
 */
public class BlogPresenter<V extends BlogMvpView> extends BasePresenter<V> implements BlogMvpPresenter<V> {

    @Inject
    public BlogPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {
        // getMvpView is used unchecked, so this must only be called while a view is attached, as
        // BlogFragment.setUp does after onAttach.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getBlogApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BlogResponse>() {
                    @Override
                    public void accept(BlogResponse response) throws Exception {
                        // The view may have been detached in onDestroyView while the request ran;
                        // then nothing is touched.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A null response or null data leaves the list unchanged, with loading
                        // already hidden.
                        if (response != null && response.getData() != null) {
                            getMvpView().updateBlog(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only ANError reaches handleApiError; any other failure just hides
                        // loading, with no message.
                        if (throwable instanceof ANError) {
                            handleApiError((ANError) throwable);
                        }
                    }
                }));
    }
}
