/*
 * Wraps the my_fun_item layout, whose root is itself the only bound view, an RTextView; inflate
 * creates it and bind casts it.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class MyFunItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView myFunItemDesc;

  /**
   * bind passes the same object for both parameters.
   */
  private MyFunItemBinding(@NonNull RTextView rootView, @NonNull RTextView myFunItemDesc) {
    this.rootView = rootView;
    this.myFunItemDesc = myFunItemDesc;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.my_fun_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFunItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root; a
    // root that is not an RTextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RTextView myFunItemDesc = (RTextView) rootView;

    return new MyFunItemBinding((RTextView) rootView, myFunItemDesc);
  }
}
