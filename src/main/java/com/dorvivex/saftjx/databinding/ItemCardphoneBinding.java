/*
 * Gives code typed handles to the views of the item_cardphone layout. Both inflate overloads build
 * the view tree and pass it to bind, which finds two image views, a relative layout and a text
 * view by id and hands them with the root to the private constructor. An instance therefore holds
 * non-null references fixed at creation, and bind throws instead of returning a partial binding.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class ItemCardphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCallMessage;

  @NonNull
  public final ImageView imgCallPhone;

  @NonNull
  public final RelativeLayout rlItemCardPhone;

  @NonNull
  public final TextView txtPhoneNumber;

  private ItemCardphoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCallMessage, @NonNull ImageView imgCallPhone,
      @NonNull RelativeLayout rlItemCardPhone, @NonNull TextView txtPhoneNumber) {
    this.rootView = rootView;
    this.imgCallMessage = imgCallMessage;
    this.imgCallPhone = imgCallPhone;
    this.rlItemCardPhone = rlItemCardPhone;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching is
    // done by addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_cardphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardphoneBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.imgCallMessage;
      ImageView imgCallMessage = rootView.findViewById(id);
      if (imgCallMessage == null) {
        break missingId;
      }

      id = R.id.imgCallPhone;
      ImageView imgCallPhone = rootView.findViewById(id);
      if (imgCallPhone == null) {
        break missingId;
      }

      id = R.id.rl_itemCardPhone;
      RelativeLayout rlItemCardPhone = rootView.findViewById(id);
      if (rlItemCardPhone == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = rootView.findViewById(id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemCardphoneBinding((LinearLayout) rootView, imgCallMessage, imgCallPhone,
          rlItemCardPhone, txtPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
