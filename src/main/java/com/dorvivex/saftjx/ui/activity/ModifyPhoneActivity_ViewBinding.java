/*
 * Looks up the six views that a ModifyPhoneActivity uses and assigns them to the activity's
 * fields. On unbind it sets those fields back to null. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor does the lookups in a view tree the caller
 * passes in. unbind works only once per instance, because a second call throws
 * IllegalStateException.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.ClearEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class, and it uses the quoted field name in the error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.modify_phone = Utils.findRequiredViewAsType(source, R.id.modify_phone, "field 'modify_phone'", Button.class);
    // The field is named codeText, but the layout id it binds to is code.
    target.codeText = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeText'", ClearEditText.class);
    target.code_btn = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'code_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means any later unbind call fails the check
    // above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.phone = null;
    target.modify_phone = null;
    target.codeText = null;
    target.code_btn = null;
  }
}
