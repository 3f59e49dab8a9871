/*
 * Binds the change-password layout to an UpdatePwdActivity. The constructor looks up three
 * ClearEditText fields by id and wires the confirm button to the activity's onSubmitClick, and
 * unbind reverses all of it. Unbind may run only once: target is cleared as the last step, so a
 * second call finds it null and throws.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.ClearEditText;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
    protected T target;

    private View btnSureView;

    @UiThread
    public UpdatePwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup takes a description naming the field or method that needs the view;
        // it is used in the error raised when the id is absent.
        target.mOldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'mOldPasswordEditText'", ClearEditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEditText'", ClearEditText.class);
        target.mPassword2EditText = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mPassword2EditText'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSure, "method 'onSubmitClick'");
        btnSureView = view;
        // A debouncing listener, so a rapid second tap on the button does not submit again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mOldPasswordEditText = null;
        target.mPasswordEditText = null;
        target.mPassword2EditText = null;

        // The listener is removed before the reference is dropped, so the button no longer points
        // back at the activity.
        btnSureView.setOnClickListener(null);
        btnSureView = null;

        this.target = null;
    }
}
