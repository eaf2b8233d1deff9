/*
 * Binds the address text, location_ll container, register button, community label, edit image and
 * tip text of a RegisterAddressInfoFragment's layout. unbind nulls those six fields after clearing
 * its own reference.
 */
package com.dorvivex.saftjx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

public class RegisterAddressInfoFragment_ViewBinding implements Unbinder {
  private RegisterAddressInfoFragment target;

  @UiThread
  public RegisterAddressInfoFragment_ViewBinding(RegisterAddressInfoFragment target,
      View source) {
    this.target = target;

    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", TextView.class);
    target.location_ll = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'location_ll'", RelativeLayout.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.community, "field 'community'", TextView.class);
    // R.id.edit is also bound in ActiveDetailFragment_ViewBinding, where it is a TextView. The
    // class required depends on which layout is inflated, and here it must be an ImageView.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.tiptv = Utils.findRequiredViewAsType(source, R.id.tiptv, "field 'tiptv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws IllegalStateException instead of clearing the fields
    // again.
    RegisterAddressInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_address = null;
    target.location_ll = null;
    target.register = null;
    target.community = null;
    target.edit = null;
    target.tiptv = null;
  }
}
