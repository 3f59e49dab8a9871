/*
 * Connects LoginActivity's views and click handlers to its layout. The constructor finds each
 * required view by id, stores it in the activity's package-private fields, and wires clickable
 * views to the matching activity methods through debouncing listeners. It keeps its own reference
 * to each clicked view so unbind can remove those listeners and clear every field. unbind may be
 * called only once per instance.
 */
package pelberex.epay.app.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.ClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Clicked views, kept only so unbind can detach their listeners.
     */
    private View view2131755278;

    private View view2131755221;

    private View view2131755279;

    private View view2131755222;

    private View view2131755277;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source or the view has the wrong
        // type; the quoted description goes into the error message, so a layout missing any of
        // these ids fails at bind time.
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", ClearEditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEditText'", ClearEditText.class);
        target.mLayoutSMSCode = Utils.findRequiredViewAsType(source, R.id.layoutSMSCode, "field 'mLayoutSMSCode'", RelativeLayout.class);
        target.mSmsCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mSmsCodeEditText'", EditText.class);
        // A view that needs both a field and a click handler is looked up once, then cast, so the
        // same instance is stored and wired.
        view = Utils.findRequiredView(source, R.id.btn_sms_login, "field 'mBtnSmsLogin' and method 'onSmsCodeLoginClick'");
        target.mBtnSmsLogin = Utils.castView(view, R.id.btn_sms_login, "field 'mBtnSmsLogin'", Button.class);
        view2131755278 = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession
        // before forwarding to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSmsCodeLoginClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onGetSmsCodeClick'");
        target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
        view2131755221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetSmsCodeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onForgetPwdClick'");
        target.btnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'", Button.class);
        view2131755279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetPwdClick(p0);
            }
        });
        // btnSure and btn_register have no field in LoginActivity; only their clicks are wired.
        view = Utils.findRequiredView(source, R.id.btnSure, "method 'onServerLoginClick'");
        view2131755222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServerLoginClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterButtonClick'");
        view2131755277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after it has run throws instead of working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhoneEditText = null;
        target.mPasswordEditText = null;
        target.mLayoutSMSCode = null;
        target.mSmsCodeEditText = null;
        target.mBtnSmsLogin = null;
        target.btnGetCode = null;
        target.btnForgetPwd = null;

        // Each listener captures the activity, so removing them stops the views from holding it
        // after unbinding.
        view2131755278.setOnClickListener(null);
        view2131755278 = null;
        view2131755221.setOnClickListener(null);
        view2131755221 = null;
        view2131755279.setOnClickListener(null);
        view2131755279 = null;
        view2131755222.setOnClickListener(null);
        view2131755222 = null;
        view2131755277.setOnClickListener(null);
        view2131755277 = null;

        this.target = null;
    }
}
