/*
 * Gives each screen fragment its host BaseActivity: onAttach keeps the host when it is one, and
 * each MvpView call is handed to that host or dropped while there is none. The lifecycle order
 * matters: the host is set on attach, setUp runs once the view exists, the Butter Knife binding is
 * released when the view is destroyed, and the host is cleared on detach.
 */
package app.android.framework.mvp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.di.component.ActivityComponent;

import butterknife.Unbinder;

/**
 * Base of the screen fragments: takes the component of its BaseActivity, hands the MvpView calls
 * to that activity, calls setUp(View) once the view exists and releases the binding with the view.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Null before onAttach, after onDetach, and whenever the host is not a BaseActivity; every
     * forwarding method checks it.
     */
    private BaseActivity mActivity;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mActivity null, so the MvpView calls do nothing and isLogin
        // returns false.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again each time the view is recreated, so setUp must work on a fresh view.
        setUp(view);
    }

    protected abstract void setUp(View view);

    /**
     * Null while the fragment is not attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * The fragment owns the binding set here and unbinds it in onDestroyView.
     */
    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void openLoginActivity(DataManager.LoginType loginType) {
        if (mActivity != null) {
            mActivity.openLoginActivity(loginType);
        }
    }

    @Override
    public boolean isLogin() {
        return mActivity != null && mActivity.isLogin();
    }

    @Override
    public void onDestroyView() {
        if (mUnBinder != null) {
            // Unbinding before super.onDestroyView drops the bound view references while the
            // fragment outlives its view; nulling it stops a second destroy from unbinding twice.
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no reference to an activity it has left.
        mActivity = null;
        super.onDetach();
    }

    /**
     * Implemented by BaseActivity; MainActivity uses the detach call to remove a fragment by tag.
     */
    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }
}
