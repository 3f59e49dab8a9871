/*
 * Base for DialogFragments that act as an MvpView. Each MvpView call is forwarded to the hosting
 * BaseActivity when there is one, and is a no-op otherwise. The host reference is set in onAttach
 * and cleared in onDetach, so the forwarding works only while the dialog is attached.
 * show(FragmentManager) tags the dialog with its class name, and onViewCreated calls the
 * subclass's setUp with the created view.
 */
package app.android.framework.mvp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.android.framework.mvp.data.DataManager;

/**
 * Base of the dialogs with a presenter (RateUsDialog): shown under its class name as tag, hands
 * the MvpView calls to its BaseActivity, calls setUp(View) once the view exists.
 */
public abstract class BaseDialog extends DialogFragment implements DialogMvpView {

    /**
     * Null before onAttach, after onDetach, or when the host is not a BaseActivity.
     */
    private BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, so every forwarded call does
        // nothing and isLogin() returns false.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only when onCreateView returned a view, since onViewCreated is not called
        // otherwise.
        setUp(view);
    }

    protected abstract void setUp(View view);

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * Replaces a dialog of the same class that is still shown.
     */
    public void show(FragmentManager fragmentManager) {
        String tag = getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment previous = fragmentManager.findFragmentByTag(tag);
        if (previous != null) {
            // The removal goes into the same transaction that shows the new dialog, and
            // DialogFragment.show commits that transaction.
            transaction.remove(previous);
        }
        show(transaction, tag);
    }

    public void dismissDialog() {
        dismiss();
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
        // False whenever no BaseActivity is attached, so a detached dialog reports the user as not
        // logged in.
        return mActivity != null && mActivity.isLogin();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so that later presenter callbacks find no activity and do
        // nothing.
        mActivity = null;
        super.onDetach();
    }
}
