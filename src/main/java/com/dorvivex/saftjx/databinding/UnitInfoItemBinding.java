/*
 * Binds the unit_info_item layout, a ConstraintLayout root holding an ImageView with ID delete_iv
 * and an RTextView with ID unit_name. inflate creates the tree and passes it to bind, which looks
 * up both children and builds the binding only if both are present. Otherwise bind throws a
 * NullPointerException with the missing child's resource name.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class UnitInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RTextView unitName;

  private UnitInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIv,
      @NonNull RTextView unitName) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // delete_iv is checked before unit_name, so when both are absent the message names delete_iv.
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.unit_name;
      RTextView unitName = rootView.findViewById(id);
      if (unitName == null) {
        break missingId;
      }

      return new UnitInfoItemBinding((ConstraintLayout) rootView, deleteIv, unitName);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup;
    // getResourceName supplies the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
