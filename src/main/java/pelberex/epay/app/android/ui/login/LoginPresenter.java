/*
 * Runs the login screen. It checks input and performs the server login, requests an SMS code,
 * switches between the password and SMS-code fields, and passes the register tap to the view. Both
 * network calls take the same path: show loading, run on the io scheduler, come back on the ui
 * scheduler, hide loading, then act on success or hand the error to handleApiError. On a
 * successful login the token, login type, phone, expiry and timestamp are stored through
 * DataManager before the view check, so the session is kept even if the screen has closed.
 * Subscriptions go into BasePresenter's CompositeDisposable.
 */
package pelberex.epay.app.android.ui.login;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.LoginRequest;
import app.android.framework.mvp.data.network.model.LoginResponse;
import app.android.framework.mvp.data.network.model.SmsCodeResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 登录：密码登录或短信验证码登录
 */
public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V> implements LoginMvpPresenter<V> {

    @Inject
    public LoginPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The phone is checked first, then only the field the login type needs: sms_code for
     * LOGIN_TYPE_SMS and password for any other type. E.g. an SMS login with an empty password
     * passes, while a password login with an empty password stops here. Each failed check shows
     * one error and sends nothing.
     */
    @Override
    public void onServerLoginClick(DataManager.LoginType loginType, String cpp_id, String device_no,
                                   final String phone, String password, String sms_code) {

        if (phone == null || phone.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }

        if (loginType == DataManager.LoginType.LOGIN_TYPE_SMS) {
            if (sms_code == null || sms_code.isEmpty()) {
                getMvpView().onError(R.string.empty_smscode);
                return;
            }
        } else if (password == null || password.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }

        // Reached only with valid input, so every path below ends in hideLoading unless the view
        // has detached.
        getMvpView().showLoading();

        // The server picks the password or the SMS check by login_type.
        LoginRequest.ServerLoginRequest request = new LoginRequest.ServerLoginRequest(
                cpp_id, device_no, String.valueOf(loginType.getLoginType()), password, sms_code);

        // The phone goes to the call separately; the request object does not carry it.
        getCompositeDisposable().add(getDataManager()
                .doServerLoginApiCall(request, phone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LoginResponse>() {
                               @Override
                               public void accept(LoginResponse response) throws Exception {
                                   // The session is stored only on success, and it is stored
                                   // through DataManager, not the view, so it needs no attached
                                   // view.
                                   if (response.getSuccess()) {
                                       // The session is stored with the way the user logged in.
                                       getDataManager().updateUserInfo(
                                               response.getContent().getAccess_token(), loginType,
                                               phone, response.getContent().getExpires_in(), response.getContent().getTimestamp());

                                       // This check comes after the store on purpose, so closing
                                       // the screen during the request still leaves the user
                                       // logged in.
                                       if (!isViewAttached()) {
                                           return;
                                       }

                                       getMvpView().hideLoading();
                                       getMvpView().openMainActivity();
                                   } else {
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().hideLoading();
                                       // A failed response reaches handleApiError only if it is an
                                       // ApiError; otherwise loading is hidden and nothing is
                                       // shown.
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
                                // The activity may have been destroyed while the request ran; then
                                // the view is not touched.
                                if (!isViewAttached()) {
                                    return;
                                }

                                getMvpView().hideLoading();

                                // handle the login error here
                                if (throwable instanceof ANError) {
                                    // Any non-ANError throwable ends with loading hidden and no
                                    // message.
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        }));
    }

    @Override
    public void onRegisterButtonClick() {
        // Only forwards the tap; no state changes here.
        getMvpView().openRegistActivity();
    }

    @Override
    public void onSmsCodeLoginClick(DataManager.LoginType loginType) {
        // Only LOGIN_TYPE_SMS shows the code field; every other type shows the password field,
        // matching the checks in onServerLoginClick.
        if (loginType == DataManager.LoginType.LOGIN_TYPE_SMS) {
            getMvpView().hidePasswordView();
            getMvpView().showSmsCodeView();
        } else {
            getMvpView().hideSmsCodeView();
            getMvpView().showPasswordView();
        }
    }

    @Override
    public void onGetSmsCodeClick(DataManager.SmsCodeType smsCodeType, String phone) {

        // Only null or empty is rejected; the number's format is not checked here.
        if (phone == null || phone.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }

        // Each tap starts a new request; nothing here stops a second tap while one is pending.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doGetSmsCodeApiCall(smsCodeType, phone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SmsCodeResponse>() {
                               @Override
                               public void accept(SmsCodeResponse response) throws Exception {
                                   // Unlike login, nothing is stored on success, so the detached
                                   // check can come first.
                                   if (!isViewAttached()) {
                                       return;
                                   }

                                   getMvpView().hideLoading();

                                   // On success, a fixed confirmation that the SMS code was sent
                                   // is shown and the view's showTimesTask is run. A failed
                                   // response is handled only when it is an ApiError.
                                   if (response.getSuccess()) {
                                       getMvpView().showMessage("短信验证码已发送");
                                       getMvpView().showTimesTask();
                                   } else if (response instanceof ApiError) {
                                       ApiError apiError = (ApiError) response;
                                       handleApiError(apiError);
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

                                // handle the request error here
                                if (throwable instanceof ANError) {
                                    // Other throwables just leave loading hidden with no message.
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        }));
    }
}
