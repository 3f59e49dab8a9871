/*
 * Every screen extends this base class. onCreate registers it in ActivityCollector and onDestroy
 * removes it. Presenters reach the MvpView methods here to show one modal progress dialog at a
 * time, toasts for errors and messages, the soft keyboard and the login screen. Subclasses get
 * their Dagger component from getActivityComponent(). They hand over their ButterKnife Unbinder
 * through setUnBinder so that onDestroy can release it.
 */
package app.android.framework.mvp.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.di.component.DaggerActivityComponent;
import app.android.framework.mvp.di.module.ActivityModule;
import app.android.framework.mvp.utils.ActivityCollector;

import butterknife.Unbinder;

import pelberex.epay.app.android.ui.login.LoginActivity;

/**
 * Base of every screen: builds the activity component, shows loading, errors and messages, opens
 * the login screen, and releases the ButterKnife binding when the activity is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements MvpView, BaseFragment.Callback {

    private ProgressDialog mProgressDialog;

    private ActivityComponent mActivityComponent;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the collector holds only activities that
        // have not yet been destroyed.
        ActivityCollector.addActivity(this);
    }

    /**
     * Built once per activity, so the presenters of activity scope are shared by the activity and
     * its fragments.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            // Requires the Application to be MvpApp, or the cast throws ClassCastException; the
            // new ActivityModule keeps a reference to this activity.
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(((MvpApp) getApplication()).getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    protected abstract void setUp();

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing first, so repeated calls never stack dialogs or lose
        // a reference to one.
        hideLoading();
        // A finishing activity gets no new dialog, since its window is about to go away.
        if (isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("加载中...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoading starts from a
        // clean state.
        mProgressDialog = null;
    }

    @Override
    public void onError(String message) {
        // A null message is replaced by the fixed fallback text; showMessage applies the same
        // fallback for direct callers.
        showMessage(message != null ? message : "发生错误");
    }

    @Override
    public void onError(@StringRes int resId) {
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        onError(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message != null ? message : "发生错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * "MAIN" true makes LoginActivity close itself after a login and return here, instead of
     * starting a new main screen; "LOGIN_TYPE" 0 opens the password form, 1 the SMS-code form.
     */
    @Override
    public void openLoginActivity(DataManager.LoginType loginType) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("MAIN", true);
        // loginType must not be null, or getLoginType() throws NullPointerException.
        intent.putExtra("LOGIN_TYPE", loginType.getLoginType());
        startActivity(intent);
    }

    @Override
    public boolean isLogin() {
        // Reads the DataManager from the application component, so it sees the same login state as
        // the presenters.
        return BasePresenter.isLogin(((MvpApp) getApplication()).getComponent().getDataManager());
    }

    @Override
    public void onFragmentAttached() {
    }

    @Override
    public void onFragmentDetached(String tag) {
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before the activity goes away, so no window outlives it.
        hideLoading();
        if (mUnBinder != null) {
            // Releases the views bound by ButterKnife and clears the field, so a second onDestroy
            // does not unbind twice.
            mUnBinder.unbind();
            mUnBinder = null;
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
