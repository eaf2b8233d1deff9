/*
 * Holds typed references to the views of the unit_item layout: the RelativeLayout root, a TextView
 * and an ImageView. Both inflate overloads build the tree and pass its root to bind, which can
 * also wrap a view inflated elsewhere. bind finds each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class UnitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView unitArrow;

  /**
   * Not looked up: bind stores the root view here a second time by casting it.
   */
  @NonNull
  public final RelativeLayout unitItem;

  private UnitItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView unitArrow, @NonNull RelativeLayout unitItem) {
    this.rootView = rootView;
    this.name = name;
    this.unitArrow = unitArrow;
    this.unitItem = unitItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the real parent with attachToRoot false still gives parent-based layout params but
    // returns the inflated root, which bind needs; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unit_arrow;
      ImageView unitArrow = rootView.findViewById(id);
      if (unitArrow == null) {
        break missingId;
      }

      RelativeLayout unitItem = (RelativeLayout) rootView;

      return new UnitItemBinding((RelativeLayout) rootView, name, unitArrow, unitItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
