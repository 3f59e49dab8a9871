/*
 * Handles the change-password submission. It checks that the old, new and confirm values are
 * present, reads the stored access token, and sends an UpdatePwdRequest through DataManager. The
 * call runs on the io scheduler, results arrive on the ui scheduler, and the subscription joins
 * the injected CompositeDisposable. On success the view is sent to login. On a server failure or
 * thrown error loading is hidden, and handleApiError runs for an ApiError or ANError. View calls
 * in the callbacks happen only while the view is attached.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.UpdatePwdRequest;
import app.android.framework.mvp.data.network.model.UpdatePwdResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class UpdatePwdPresenter <V extends UpdatePwdMvpView> extends BasePresenter<V>
        implements UpdatePwdMvpPresenter<V> {

    private static final String TAG = "RegisterPresenter";
    Long INTERVAL_TIME = 60L;

    /**
     * Passes its collaborators unchanged to BasePresenter, where the getters below read them.
     */
    @Inject
    public UpdatePwdPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onSubmitClick(String old_pwd, String pwd1, String pwd2) {
        if (old_pwd == null || old_pwd.isEmpty()) {
            getMvpView().onError(R.string.empty_password_old);
            return;
        }
        if (pwd1 == null || pwd1.isEmpty()) {
            getMvpView().onError(R.string.empty_password_new1);
            return;
        }
        if (pwd2 == null || pwd2.isEmpty()) {
            getMvpView().onError(R.string.empty_password_new2);
            return;
        }
        getMvpView().showLoading();
        // The token is read once, on the calling thread, before the request is built. It is sent
        // beside the request body rather than inside it.
        String token=getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager()
                .doServerUpdatePwdApiCall(new UpdatePwdRequest(
                        old_pwd,
                        pwd1,
                        pwd2),token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<UpdatePwdResponse>() {
                               @Override
                               public void accept(UpdatePwdResponse response) throws Exception {
                                   // The attachment check comes after reading the result but
                                   // before any view call, so a detached view is left untouched.
                                   if (response.getSuccess()) {
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().hideLoading();
                                       getMvpView().openLoginActivity();
                                   } else {
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().hideLoading();
                                       // A failed response goes to handleApiError only when it is
                                       // also an ApiError; otherwise the only view change is
                                       // hiding loading.
                                       if (response instanceof ApiError) {
                                           ApiError apiError = (ApiError) response;
                                           handleApiError(apiError);
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                // Only an ANError reaches handleApiError; any other Throwable
                                // leaves the view with loading hidden and nothing more.
                                if (throwable instanceof ANError) {
                                    ANError error = (ANError) throwable;
                                    UpdatePwdPresenter.this.handleApiError(error);
                                }
                            }
                        }
                ));
    }

}
