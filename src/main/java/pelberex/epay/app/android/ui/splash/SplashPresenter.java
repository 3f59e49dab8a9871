/*
 * Drives the splash screen: on attach it sends the view straight to the main activity, and
 * doLoginTokenRefresh renews the stored access token in the background. The refresh reads the
 * phone and old token from the data manager, calls the server on the io scheduler and handles the
 * reply on the ui scheduler. A successful reply is stored and the shared OkHttp client is rebuilt
 * from the data manager's token. Success, rejection and error all end the same way when the view
 * is still attached: loading is hidden and the main activity opens.
 */
package pelberex.epay.app.android.ui.splash;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.LoginResponse;
import app.android.framework.mvp.data.network.okhttp.OKhttp3Manage;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V>
        implements SplashMvpPresenter<V> {

    private final String TAG = getClass().getSimpleName();

    @Inject
    public SplashPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {

        // The base attach must run first so that getMvpView returns this view when
        // decideNextActivity uses it.
        super.onAttach(mvpView);
        decideNextActivity();

    }

    /**
     * Reads whatever token the data manager holds at call time, so it must run after
     * updateUserInfo for the client to carry the refreshed token.
     */
    private void initOkHttpClient() {
        String token = getDataManager().getAccessToken();
        OKhttp3Manage.instance().initOkHttpClient(token);
    }

    /**
     * Has no branch: every caller ends on the main activity. It dereferences the view directly, so
     * callers outside onAttach check isViewAttached first.
     */
    private void decideNextActivity() {

        getMvpView().openMainActivity();
    }

    @Override
    public void doLoginTokenRefresh(String cpp_no,String device_no) {

        // Captured as final because the success callback stores this same phone with the new
        // token, even if the stored phone changes while the call is in flight.
        final String phone = getDataManager().getCurrentUserPhone();
        String old_token = getDataManager().getAccessToken();

        // The call runs on the io scheduler and its results arrive on the ui scheduler, so the
        // callbacks may touch the view. The subscription is held in the composite disposable that
        // the base presenter owns.
        getCompositeDisposable().add(getDataManager()
                .doServerLoginTokenRefreshApiCall(cpp_no, phone,device_no,old_token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse response) throws Exception {
                        // The refreshed session is always recorded as a password login, whatever
                        // the original login type was.
                        DataManager.LoginType type = DataManager.LoginType.LOGIN_TYPE_PWD;
                        if (response.getSuccess()) {
                            // User info is saved and the client rebuilt before the attach check,
                            // so the new token is used even if the view is gone.
                            getDataManager().updateUserInfo(
                                    response.getContent().getAccess_token(),
                                    type,
                                    phone,
                                    response.getContent().getExpires_in(),
                                    response.getContent().getTimestamp());
                            initOkHttpClient();

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                            getMvpView().openMainActivity();

                        } else {
                            // A rejected refresh stores nothing and keeps the old token, but
                            // navigation still goes ahead.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                            decideNextActivity();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A network or parsing failure is treated like a rejection: the old token
                        // stays and the user still reaches the main activity.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        decideNextActivity();
                    }
                }));


    }

}
