/*
 * Binds the area_admin_item layout, a ConstraintLayout root with three text views and a styled
 * image view, to typed fields. inflate creates the view, optionally adds it to a parent, and
 * passes it to bind. bind finds the four children in order and builds the binding only if all
 * exist; otherwise it throws naming the first missing id.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class AreaAdminItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Receives the four children in the same order bind passes them; that order matches the field
   * declarations.
   */
  private AreaAdminItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView area,
      @NonNull RImageView logo, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.area = area;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaAdminItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaAdminItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used while attach stays false; when attachToParent is true,
    // addView is called on parent, so it must not be null.
    View root = inflater.inflate(R.layout.area_admin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaAdminItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the id of the child that was not found.
    // For example, if both logo and phone were absent, the message would name logo.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.logo;
      RImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new AreaAdminItemBinding((ConstraintLayout) rootView, area, logo, name, phone);
    }
    // Converts that id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
