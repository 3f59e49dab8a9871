/*
 * Drives the forgotten-password screen. It checks the phone, new password and SMS code typed into
 * a ForgetPwdMvpView, then makes one of two DataManager calls: one requests an SMS code and the
 * other resets the password. Each call runs on the io scheduler, delivers its result on the ui
 * scheduler, and adds its subscription to the CompositeDisposable passed in through the
 * constructor. Callbacks reach the view only while isViewAttached holds, so the view must be
 * attached before either click handler runs and may detach while a request is in flight.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.ForgetPwdRequest;
import app.android.framework.mvp.data.network.model.ForgetPwdResponse;
import app.android.framework.mvp.data.network.model.SmsCodeResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ForgetPwdPresenter <V extends ForgetPwdMvpView> extends BasePresenter<V>
        implements ForgetPwdMvpPresenter<V> {

    private static final String TAG = "RegisterPresenter";
    Long INTERVAL_TIME = 60L;

    /**
     * Receives its three collaborators through injection and passes them unchanged to
     * BasePresenter; the getDataManager, getSchedulerProvider and getCompositeDisposable calls
     * below read them back.
     */
    @Inject
    public ForgetPwdPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * Requests an SMS code of the given type for the phone. A null or empty phone reports
     * empty_phone and returns before showLoading, so no indicator is left showing and no request
     * is made.
     */
    @Override
    public void onGetSmsCodeClick(DataManager.SmsCodeType smsCodeType, String phone) {
        if (phone == null || phone.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }
        getMvpView().showLoading();
        // The network call runs on the io scheduler and both consumers run on the ui scheduler,
        // because they call back into the view.
        getCompositeDisposable().add(getDataManager()
                .doGetSmsCodeApiCall(smsCodeType, phone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SmsCodeResponse>() {
                               @Override
                               public void accept(SmsCodeResponse response) throws Exception {
                                   // On success the view hides loading, shows a fixed message and
                                   // starts showTimesTask; setSmsCodeButtonState is not called on
                                   // this path.
                                   if (response.getSuccess()) {
                                       // The attachment check comes before hideLoading, so a
                                       // detached view receives no calls at all.
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().hideLoading();
                                       getMvpView().showMessage("短信验证码已发送");
                                       getMvpView().showTimesTask();
                                   } else {
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().hideLoading();
                                       // A failed response reaches handleApiError only when it is
                                       // also an ApiError. In either case the SMS code button
                                       // state is set back to true, as on the thrown-error path
                                       // below.
                                       if (response instanceof ApiError) {
                                           ApiError apiError = (ApiError) response;
                                           handleApiError(apiError);
                                       }
                                       getMvpView().setSmsCodeButtonState(true);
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
                                // Only an ANError is passed to handleApiError; any other Throwable
                                // just hides loading and sets the button state to true.
                                if (throwable instanceof ANError) {
                                    ANError error = (ANError) throwable;
                                    ForgetPwdPresenter.this.handleApiError(error);
                                }
                                getMvpView().setSmsCodeButtonState(true);
                            }
                        }
                ));
    }

    /**
     * Checks phone, then password, then SMS code, and stops at the first one that is null or
     * empty. For example, phone "123" with an empty pwd reports empty_password and never looks at
     * sms_code. The phone is sent beside the ForgetPwdRequest rather than inside it.
     */
    @Override
    public void onSubmitClick(String phone, String pwd, String sms_code) {
        if (phone == null || phone.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }
        if (pwd == null || pwd.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }
        if (sms_code == null || sms_code.isEmpty()) {
            getMvpView().onError(R.string.empty_smscode);
            return;
        }

        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doServerForgetPwdApiCall(new ForgetPwdRequest(
                        pwd,
                        sms_code),phone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ForgetPwdResponse>() {
                               @Override
                               public void accept(ForgetPwdResponse response) throws Exception {
                                   // On success the view is sent to the login screen. On a
                                   // server-reported failure the only view changes are hiding
                                   // loading and any handleApiError call.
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
                                // Thrown errors other than ANError are not reported further;
                                // loading is still hidden.
                                if (throwable instanceof ANError) {
                                    ANError error = (ANError) throwable;
                                    ForgetPwdPresenter.this.handleApiError(error);
                                }
                            }
                        }
                ));
    }

}
