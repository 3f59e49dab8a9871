/*
 * Binds ForgetPwdActivity's annotated fields and click methods to views found under the source
 * view, and releases them on unbind. The constructor looks up each required view by id, casts it
 * where a field type is declared, and wraps both button clicks in DebouncingOnClickListener before
 * calling onGetSmsCodeClick or onSubmitClick. unbind nulls the fields, clears both listeners and
 * drops the target.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.custom.ClearEditText;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View btnGetCodeView;

  private View btnSureView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", ClearEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEditText'", ClearEditText.class);
    target.mSmsCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mSmsCodeEditText'", EditText.class);
    // One view serves as both the btnGetCode field and a click source, so it is cast for the field
    // and also kept in btnGetCodeView for unbind.
    View view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onGetSmsCodeClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSmsCodeClick(p0);
      }
    });
    // btnSure has only a click method and no field, so the view is kept only to clear its listener
    // later.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onSubmitClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEditText = null;
    target.mPasswordEditText = null;
    target.mSmsCodeEditText = null;
    target.btnGetCode = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
