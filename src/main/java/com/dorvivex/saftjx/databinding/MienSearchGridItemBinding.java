/*
 * Wraps the mien_search_grid_item layout, whose single RTextView is both the root and the item
 * field. With no children to find, bind only null-checks and casts the view it receives.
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

public final class MienSearchGridItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView item;

  private MienSearchGridItemBinding(@NonNull RTextView rootView, @NonNull RTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MienSearchGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MienSearchGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mien_search_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MienSearchGridItemBinding bind(@NonNull View rootView) {
    // No lookups can fail, so there is no labeled block; the explicit check gives a
    // NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an RTextView; a layout with another top view makes this cast throw
    // ClassCastException.
    RTextView item = (RTextView) rootView;
    return new MienSearchGridItemBinding((RTextView) rootView, item);
  }
}
