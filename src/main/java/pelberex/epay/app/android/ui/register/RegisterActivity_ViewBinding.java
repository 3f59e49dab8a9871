/*
 * Binds RegisterActivity's annotated fields to views found under the source view. It routes clicks
 * on the get-code and confirm buttons to onGetSmsCodeClick and onRegisterClick through debouncing
 * listeners. The constructor keeps both clicked views so that unbind can remove their listeners,
 * null the activity's view fields and drop the target. Calling unbind a second time throws
 * IllegalStateException.
 */
package pelberex.epay.app.android.ui.register;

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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View view2131755221;

  private View view2131755222;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, quoting the
    // field name in the message.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", ClearEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEditText'", ClearEditText.class);
    target.mSmsCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mSmsCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onGetSmsCodeClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    // This one view both fills btnGetCode and carries a click listener, so it is kept for unbind.
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSmsCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onRegisterClick'");
    view2131755222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end of unbind, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEditText = null;
    target.mPasswordEditText = null;
    target.mSmsCodeEditText = null;
    target.btnGetCode = null;

    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755222.setOnClickListener(null);
    view2131755222 = null;

    this.target = null;
  }
}
