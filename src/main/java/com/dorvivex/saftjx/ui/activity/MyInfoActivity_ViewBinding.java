/*
 * Looks up the views that a MyInfoActivity uses and assigns them to its fields, then sets those
 * fields back to null when unbind is called. The one-argument constructor passes the window's
 * decor view as the tree to search, and the two-argument constructor does every lookup in that
 * tree. A missing id or a view of the wrong class makes construction fail with an exception. The
 * instance drops its target on unbind, so only one unbind call is allowed.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    // name and mtelephone are typed as EditText, so the user can change them directly. The other
    // info values are bound as plain TextViews.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.community, "field 'community'", TextView.class);
    // The field is mtelephone, but its layout id is phone.
    target.mtelephone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mtelephone'", EditText.class);
    // The sex choice is a RadioGroup that holds the two buttons bound on the next lines, and each
    // button is also kept in its own field.
    target.mrbsex = Utils.findRequiredViewAsType(source, R.id.rbsex, "field 'mrbsex'", RadioGroup.class);
    target.mMan = Utils.findRequiredViewAsType(source, R.id.rbman, "field 'mMan'", RadioButton.class);
    target.mWoMan = Utils.findRequiredViewAsType(source, R.id.rbwoman, "field 'mWoMan'", RadioButton.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'mLocation'", TextView.class);
    target.mPolitical = Utils.findRequiredViewAsType(source, R.id.zzmm, "field 'mPolitical'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'mSaveBtn'", Button.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'mCompanyName'", TextView.class);
    target.mSkill = Utils.findRequiredViewAsType(source, R.id.skilltv, "field 'mSkill'", TextView.class);
    // findRequiredView does no class check here, so header can be any View.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.nametext = Utils.findRequiredViewAsType(source, R.id.nametext, "field 'nametext'", TextView.class);
    target.sextext = Utils.findRequiredViewAsType(source, R.id.sextext, "field 'sextext'", TextView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", TextView.class);
    target.commtext = Utils.findRequiredViewAsType(source, R.id.commtext, "field 'commtext'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Throws if unbind has already run, because the previous call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer points at its views.
    target.back = null;
    target.title = null;
    target.right_btn = null;
    target.name = null;
    target.community = null;
    target.mtelephone = null;
    target.mrbsex = null;
    target.mMan = null;
    target.mWoMan = null;
    target.mLocation = null;
    target.mPolitical = null;
    target.mSaveBtn = null;
    target.mCompanyName = null;
    target.mSkill = null;
    target.header = null;
    target.nametext = null;
    target.sextext = null;
    target.addtext = null;
    target.commtext = null;
    target.edit = null;
    target.change = null;
  }
}
