/*
 * Binds the single barcode ImageView of an ActivePartakeFragment's layout and clears it again: the
 * constructor stores the view found under source, and unbind, allowed once, sets the field back to
 * null.
 */
package com.dorvivex.saftjx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

public class ActivePartakeFragment_ViewBinding implements Unbinder {
  private ActivePartakeFragment target;

  @UiThread
  public ActivePartakeFragment_ViewBinding(ActivePartakeFragment target, View source) {
    this.target = target;

    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    ActivePartakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode = null;
  }
}
