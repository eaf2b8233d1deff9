/*
 * Gives typed access to a layout whose root is itself a single TextView, so getRoot and topItem
 * return the same object. Both inflate overloads build the view from the layout resource and pass
 * it to bind, which checks it and creates the holder. No child lookups are needed.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class AreaLevelTopItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView topItem;

  private AreaLevelTopItemBinding(@NonNull TextView rootView, @NonNull TextView topItem) {
    this.rootView = rootView;
    this.topItem = topItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaLevelTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaLevelTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root and not the
    // parent; the parent is passed only so the root's layout params can be created from it.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.area_level_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaLevelTopItemBinding bind(@NonNull View rootView) {
    // This is the only check bind has, because the root is the single view and no lookup can come
    // back missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException, before any holder is
    // created.
    TextView topItem = (TextView) rootView;

    return new AreaLevelTopItemBinding((TextView) rootView, topItem);
  }
}
