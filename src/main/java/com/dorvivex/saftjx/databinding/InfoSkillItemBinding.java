/*
 * Wraps info_skill_item, a layout made of one RTextView, under the field name item. inflate builds
 * the view and hands it to bind, which throws on null, casts the root and stores it as both root
 * and item.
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

public final class InfoSkillItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView item;

  private InfoSkillItemBinding(@NonNull RTextView rootView, @NonNull RTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the RTextView itself; a true
    // attachToParent then adds it through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.info_skill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSkillItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not an RTextView.
    RTextView item = (RTextView) rootView;

    return new InfoSkillItemBinding((RTextView) rootView, item);
  }
}
