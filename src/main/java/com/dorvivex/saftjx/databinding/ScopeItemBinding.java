/*
 * Binds the scope_item layout, whose root is itself an RTextView, so the root and the single
 * scopeItem field refer to the same view object. Instances come from inflate, which creates the
 * view and can add it to a parent, or from bind on an existing view.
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

public final class ScopeItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView scopeItem;

  private ScopeItemBinding(@NonNull RTextView rootView, @NonNull RTextView scopeItem) {
    this.rootView = rootView;
    this.scopeItem = scopeItem;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScopeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the RTextView itself rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scope_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScopeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RTextView scopeItem = (RTextView) rootView;

    return new ScopeItemBinding((RTextView) rootView, scopeItem);
  }
}
