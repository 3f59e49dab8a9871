/*
 * Validates registration input and runs the SMS-code and registration network calls through the
 * DataManager, subscribing on the io scheduler and observing on the ui scheduler. Results go back
 * through the attached RegisterMvpView. Each call shows loading first, and each result path checks
 * isViewAttached before touching the view, then hides loading. A sent code starts the view's
 * countdown, while a failed code request re-enables the code button. A successful registration
 * stores the returned token and expiry through updateUserInfo, then tells the view to open login.
 */
package pelberex.epay.app.android.ui.register;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.RegisterRequest;
import app.android.framework.mvp.data.network.model.RegisterResponse;
import app.android.framework.mvp.data.network.model.SmsCodeResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class RegisterPresenter<V extends RegisterMvpView> extends BasePresenter<V> implements RegisterMvpPresenter<V> {

    private static final String TAG = "RegisterPresenter";

    @Inject
    public RegisterPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    Long INTERVAL_TIME = 60L;

    @Override
    public void onGetSmsCodeClick(DataManager.SmsCodeType smsCodeType, String phone) {

        // A null or empty phone stops here with an error message and no network call.
        if (phone == null || phone.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }

        getMvpView().showLoading();

        // The subscription goes into the CompositeDisposable supplied to the base presenter rather
        // than being held here.
        getCompositeDisposable().add(getDataManager()
                .doGetSmsCodeApiCall(smsCodeType, phone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SmsCodeResponse>() {
                               @Override
                               public void accept(SmsCodeResponse response) throws Exception {

                                   // getSuccess being false means the server answered but refused;
                                   // details are shown only when the response object is also an
                                   // ApiError.
                                   if (response.getSuccess()) {
                                       // Returns early if the view has detached in the meantime,
                                       // which also skips hideLoading, since there is no view left
                                       // to update.
                                       if (!isViewAttached()) {
                                           return;
                                       }

                                       getMvpView().hideLoading();

                                       getMvpView().showMessage("短信验证码已发送");

                                       // Starts the activity's 60-second countdown, which ignores
                                       // repeat calls while it is running.
                                       getMvpView().showTimesTask();
                                   } else {
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().hideLoading();
                                       if (response instanceof ApiError) {
                                           ApiError apiError = (ApiError) response;
                                           handleApiError(apiError);
                                       }

                                       // After a refused request the user may ask for a code
                                       // again.
                                       getMvpView().setSmsCodeButtonState(true);

                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and parsing failures arrive here. Only an ANError gets
                                // the detailed handling of handleApiError; any other throwable
                                // just ends the loading state.
                                if (!isViewAttached()) {
                                    return;
                                }

                                getMvpView().hideLoading();

                                // handle the request error here
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }

                                getMvpView().setSmsCodeButtonState(true);
                            }

                        }));
    }

    @Override
    public void onRegisterClick(String cppId, String deviceNo, String phone, String pwd, String smsCode) {

        // Checks run phone, then password, then code, and only the first empty one is reported.
        // For example, a blank phone together with a blank code shows only empty_phone.
        if (phone == null || phone.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }

        if (pwd == null || pwd.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }

        if (smsCode == null || smsCode.isEmpty()) {
            getMvpView().onError(R.string.empty_smscode);
            return;
        }

        getMvpView().showLoading();

        // The phone is passed next to the request body rather than inside RegisterRequest.
        getCompositeDisposable().add(getDataManager()
                .doRegisterApiCall(new RegisterRequest(cppId, deviceNo, pwd, smsCode), phone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RegisterResponse>() {
                               @Override
                               public void accept(RegisterResponse response) throws Exception {
                                   // if the registration is successful
                                   if (response.getSuccess()) {

                                       // Stores the token, the login type LOGIN_TYPE_LOGOUT, the
                                       // phone, the expiry and the timestamp before the attachment
                                       // check, so this data is saved even when the screen is
                                       // already gone.
                                       getDataManager().updateUserInfo(
                                               response.getContent().getAccess_token(), DataManager.LoginType.LOGIN_TYPE_LOGOUT,
                                               phone, response.getContent().getExpires_in(), response.getContent().getTimestamp());

                                       if (!isViewAttached()) {
                                           return;
                                       }

                                       getMvpView().hideLoading();

                                       getMvpView().showMessage("注册成功");
                                       // On RegisterActivity this just finishes the screen.
                                       getMvpView().openLoginActivity();
                                   } else {
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().hideLoading();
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
                                // Unlike the SMS-code error path, this path has no button state to
                                // restore, so it only ends loading and handles an ANError.
                                if (!isViewAttached()) {
                                    return;
                                }

                                getMvpView().hideLoading();

                                // handle the register error here
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }

                        }));
    }
}
