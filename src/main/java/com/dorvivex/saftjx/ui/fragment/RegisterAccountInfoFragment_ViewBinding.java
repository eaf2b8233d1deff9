/*
 * Attaches the widgets of a RegisterAccountInfoFragment's layout: ClearEditText inputs, two
 * Buttons, a RadioGroup with two RadioButtons, and a TextView. The constructor finds each widget
 * under source and stores it in the fragment. unbind, callable once, nulls the same fields so that
 * the fragment no longer references the view.
 */
package com.dorvivex.saftjx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.ClearEditText;

public class RegisterAccountInfoFragment_ViewBinding implements Unbinder {
  private RegisterAccountInfoFragment target;

  /**
   * Must be called on the UI thread with the inflated root; a lookup that fails leaves the earlier
   * fields set.
   */
  @UiThread
  public RegisterAccountInfoFragment_ViewBinding(RegisterAccountInfoFragment target,
      View source) {
    this.target = target;

    // The inputs are requested as the app's ClearEditText, so a plain EditText at these ids fails
    // the class check with an IllegalStateException.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
    target.sure_pwd = Utils.findRequiredViewAsType(source, R.id.sure_pwd, "field 'sure_pwd'", ClearEditText.class);
    target.register_next = Utils.findRequiredViewAsType(source, R.id.register_next, "field 'register_next'", Button.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.code_btn = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'code_btn'", Button.class);
    // The RadioGroup and its buttons use field names that differ from their ids (mrbsex for rbsex,
    // mMan for rbman, mWoMan for rbwoman), so error messages and code use the field names while
    // the layout uses the ids.
    target.mrbsex = Utils.findRequiredViewAsType(source, R.id.rbsex, "field 'mrbsex'", RadioGroup.class);
    target.mMan = Utils.findRequiredViewAsType(source, R.id.rbman, "field 'mMan'", RadioButton.class);
    target.mWoMan = Utils.findRequiredViewAsType(source, R.id.rbwoman, "field 'mWoMan'", RadioButton.class);
    target.sextv = Utils.findRequiredViewAsType(source, R.id.sextv, "field 'sextv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated call fails at the null check.
    RegisterAccountInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.name = null;
    target.pwd = null;
    target.sure_pwd = null;
    target.register_next = null;
    target.code = null;
    target.code_btn = null;
    target.mrbsex = null;
    target.mMan = null;
    target.mWoMan = null;
    target.sextv = null;
  }
}
