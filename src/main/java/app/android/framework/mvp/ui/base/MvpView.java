package app.android.framework.mvp.ui.base;

import android.support.annotation.StringRes;

import app.android.framework.mvp.data.DataManager;

/**
 * Base of every screen interface a presenter talks to. BaseActivity implements all of it, and
 * fragments and dialogs hand it on to their activity.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    void openLoginActivity(DataManager.LoginType loginType);

    /**
     * Takes a string resource id; the String overload takes the text as it is.
     */
    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(String message);

    boolean isLogin();

    void hideKeyboard();
}
