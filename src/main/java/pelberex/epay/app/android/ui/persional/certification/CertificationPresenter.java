/*
 * Drives the certification screen's two network calls through the injected DataManager: uploading
 * one picture file, and submitting identity details with two picture URLs. Each call shows loading
 * on the view, runs the request on the io scheduler and delivers the result on the ui scheduler.
 * Its subscription is added to the shared CompositeDisposable so the pending work can be disposed
 * with the rest. Results reach the view only while it is still attached. A failure goes to the
 * inherited handleApiError only when it is an ApiError response or an ANError throwable.
 */
package pelberex.epay.app.android.ui.persional.certification;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.AuthRequest;
import app.android.framework.mvp.data.network.model.AuthResponse;
import app.android.framework.mvp.data.network.model.FileUploadResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import javax.inject.Inject;

public class CertificationPresenter<V extends CertificationMvpView> extends BasePresenter<V>
        implements CertificationMvpPresenter<V> {

    /**
     * Built by the generated factory, which supplies all three dependencies and passes them
     * unchanged to BasePresenter.
     */
    @Inject
    public CertificationPresenter(DataManager dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void uploadFileRequest(File file) {
        // This runs without an attachment check, so the caller must attach a view first. The
        // matching hideLoading only runs if the view is still attached when the answer arrives.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().doServerFileUploadApiCall(file)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<FileUploadResponse>() {
                            @Override
                            public void accept(FileUploadResponse response) throws Exception {
                                // A response with success false is treated as a failure.
                                // hideLoading still runs there, so the spinner is cleared on every
                                // outcome that reaches an attached view.
                                if (response.getSuccess()) {
                                    if (isViewAttached()) {
                                        getMvpView().hideLoading();
                                        getMvpView().showUploadFileResult(response.getContent());
                                    }
                                } else {
                                    if(isViewAttached()) {
                                        getMvpView().hideLoading();
                                        // Only failed responses that are also ApiError instances
                                        // produce an error message; any other failed response just
                                        // hides loading.
                                        if(response instanceof ApiError){
                                            ApiError apiError = (ApiError) response;
                                            CertificationPresenter.this.handleApiError(apiError);
                                        }
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if(isViewAttached()) {
                                    getMvpView().hideLoading();
                                    // Any other throwable is dropped after hiding loading, with no
                                    // message shown.
                                    if(throwable instanceof ANError) {
                                        ANError anError = (ANError) throwable;
                                        CertificationPresenter.this.handleApiError(anError);
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    public void submitAuthInfoRequest(String name, Integer id_type, String idno, String pic_positive_url, String pic_reverse_url) {
        // Checks run in this order and stop at the first failure, reporting one message and making
        // no network call. For example, a filled name with id_type -1 reports empty_idtype, and
        // idno is never checked.
        if (name == null || name.isEmpty()) {
            getMvpView().onError(R.string.empty_name);
            return;
        }
        // The activity passes -1 when no type was picked; picker indices run from 0 to 7. A null
        // id_type throws NullPointerException here when it is unboxed.
        if (id_type<0) {
            getMvpView().onError(R.string.empty_idtype);
            return;
        }
        if (idno == null || idno.isEmpty()) {
            getMvpView().onError(R.string.empty_id);
            return;
        }
        // Both picture checks use the same empty_pic message, so the user is not told which side
        // is missing.
        if (pic_positive_url == null || pic_positive_url.isEmpty()) {
            getMvpView().onError(R.string.empty_pic);
            return;
        }
        if (pic_reverse_url == null || pic_reverse_url.isEmpty()) {
            getMvpView().onError(R.string.empty_pic);
            return;
        }

        getMvpView().showLoading();
        // The access token is read at submit time and passed next to the request, not inside it.
        String token = getDataManager().getAccessToken();
        AuthRequest request = new AuthRequest(name,id_type,idno, pic_positive_url, pic_reverse_url);
        getCompositeDisposable().add(
                getDataManager().doServerAuthApiCall(request,token)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<AuthResponse>() {
                        @Override
                        public void accept(AuthResponse response) throws Exception {
                            if (response.getSuccess()) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                    // Success carries no payload to the view; showAuthResult alone
                                    // signals completion.
                                    getMvpView().showAuthResult();
                                }
                            } else {
                                if(isViewAttached()) {
                                    getMvpView().hideLoading();
                                    if(response instanceof ApiError){
                                        ApiError apiError = (ApiError) response;
                                        CertificationPresenter.this.handleApiError(apiError);
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(isViewAttached()) {
                                getMvpView().hideLoading();
                                if(throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    CertificationPresenter.this.handleApiError(anError);
                                }
                            }
                        }
                    })
        );
    }
}
