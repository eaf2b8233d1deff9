/*
 * Binds the skill_item layout, whose root is an RTextView that is also exposed as the item field,
 * so both references point to one view. inflate creates that view and passes it to bind, which
 * needs no ID lookups because the root is the only view bound.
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

public final class SkillItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView item;

  private SkillItemBinding(@NonNull RTextView rootView, @NonNull RTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillItemBinding bind(@NonNull View rootView) {
    // Explicit check so that a null root fails with a message naming rootView before the cast
    // below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RTextView item = (RTextView) rootView;

    return new SkillItemBinding((RTextView) rootView, item);
  }
}
