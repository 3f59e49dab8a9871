package app.android.framework.mvp.ui.base;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds what every presenter needs: the attached view, the data manager, the schedulers and the
 * subscriptions of the current view, which are disposed when the view detaches.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private static final String ERROR_DEFAULT = "请求失败，请稍后重试";
    private static final String ERROR_CONNECTION = "网络连接失败，请检查网络";
    private static final String ERROR_PARSE = "服务器返回数据异常";

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    /**
     * Disposes the running subscriptions with clear(), not dispose(): a presenter of activity
     * scope can be attached again to a new view, and a disposed container would refuse its calls.
     */
    @Override
    public void onDetach() {
        mCompositeDisposable.clear();
        mMvpView = null;
    }

    /**
     * Replies can arrive after onDetach; check this before touching the view.
     */
    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public boolean isLogin() {
        return isLogin(getDataManager());
    }

    /**
     * Logged in means the stored login was by password or SMS code and a token is stored with it.
     */
    static boolean isLogin(DataManager dataManager) {
        // Compared by the int code, so any other stored type counts as logged out, even with a
        // token.
        int loginType = dataManager.getCurrentUserLoginType();
        boolean loggedInType = loginType == DataManager.LoginType.LOGIN_TYPE_PWD.getLoginType()
                || loginType == DataManager.LoginType.LOGIN_TYPE_SMS.getLoginType();
        String token = dataManager.getAccessToken();
        // An empty token counts as no token.
        return loggedInType && token != null && !token.isEmpty();
    }

    /**
     * Shows the server's err_msg of a reply whose success is false.
     */
    public void handleApiError(ApiError error) {
        // A reply that lands after onDetach is dropped here rather than reaching a null view.
        if (!isViewAttached()) {
            return;
        }
        String message = error == null ? null : error.getErr_msg();
        if (message == null || message.isEmpty()) {
            // With no err_msg the code is shown, e.g. err_code 1002 gives ERROR_DEFAULT followed
            // by "(1002)".
            message = error != null && error.getErr_code() != null
                    ? ERROR_DEFAULT + "(" + error.getErr_code() + ")" : ERROR_DEFAULT;
        }
        getMvpView().onError(message);
    }

    /**
     * Shows why a call failed: the connection's error when no HTTP reply came, otherwise the
     * err_msg of the reply body when it is the server's envelope, else the HTTP status.
     */
    public void handleApiError(ANError error) {
        if (!isViewAttached()) {
            return;
        }
        if (error == null) {
            getMvpView().onError(ERROR_DEFAULT);
            return;
        }
        if (error.getErrorCode() == 0) {
            // No HTTP reply: the detail tells a failed connection from an unreadable reply.
            getMvpView().onError("parseError".equals(error.getErrorDetail()) ? ERROR_PARSE : ERROR_CONNECTION);
            return;
        }
        String body = error.getErrorBody();
        if (body != null && !body.isEmpty()) {
            try {
                // Only ApiError fields marked with @Expose are read; the rest stay at their
                // defaults.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                ApiError apiError = gson.fromJson(body, ApiError.class);
                // A JSON body without err_msg also falls through to the HTTP status.
                if (apiError != null && apiError.getErr_msg() != null && !apiError.getErr_msg().isEmpty()) {
                    getMvpView().onError(apiError.getErr_msg());
                    return;
                }
            } catch (JsonParseException e) {
                // Not the server's envelope: fall through to the HTTP status.
            }
        }
        // e.g. a 500 reply with no usable body shows ERROR_DEFAULT followed by "(HTTP 500)".
        getMvpView().onError(ERROR_DEFAULT + "(HTTP " + error.getErrorCode() + ")");
    }
}
