/*
 * Runs the version-check request for the settings screen and routes its result back to the
 * attached view. The DataManager call subscribes on the io scheduler and is observed on the ui
 * scheduler, so the view methods run on the main thread. The subscription joins the shared
 * CompositeDisposable. A successful response hides loading and forwards its content to
 * versionUpdate, while a failed ApiError response or an ANError goes to handleApiError. Each
 * branch checks isViewAttached before it touches the view.
 */
package pelberex.epay.app.android.ui.setting;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.VersionResponse;
import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

@PerActivity
public class SettingPresenter<V extends SettingMvpView>
        extends BasePresenter<V>
        implements SettingMvpPresenter<V> {

    /**
     * Constructor injection; all three dependencies go straight to BasePresenter and are read back
     * through its getters.
     */
    @Inject
    public SettingPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void requestCheckVersion(String package_name, String client_version, String client_patch_version) {
        // Kept in the composite so it can be disposed together with the presenter's other
        // subscriptions.
        getCompositeDisposable().add(getDataManager()
                .doServerVersionUpdateApiCall(package_name, client_version,client_patch_version)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<VersionResponse>() {
                               @Override
                               public void accept(VersionResponse response) throws Exception {
                                   // The whole response is logged with a tag before any branching,
                                   // so it is logged even when no view is attached.
                                   JsonParse.beanToString( "---设置中心---检测版本---",response);
                                   if (response.getSuccess()) {
                                       if (!isViewAttached()) {
                                           return;
                                       } else {
                                           getMvpView().hideLoading();
                                           getMvpView().versionUpdate(response.getContent());
                                       }
                                   } else {
                                       if (!isViewAttached()) return;
                                       getMvpView().hideLoading();
                                       // Only a failed response that is also an ApiError reaches
                                       // handleApiError; any other failed response only hides
                                       // loading.
                                       if (response instanceof ApiError) {
                                           ApiError apiError = (ApiError) response;
                                           handleApiError(apiError);
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (!isViewAttached()) return;
                                   getMvpView().hideLoading();
                                   // Other Throwable types only hide loading.
                                   if (throwable instanceof ANError) {
                                       ANError anError = (ANError) throwable;
                                       handleApiError(anError);
                                   }
                               }
                           })
        );
    }
}
