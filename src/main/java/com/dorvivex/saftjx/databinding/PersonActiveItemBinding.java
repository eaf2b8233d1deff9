/*
 * Holds typed references to the title, time and address views and their icons in the
 * person_active_item layout, whose root is an RRelativeLayout. inflate builds the view tree and
 * hands it to bind. bind looks up each child by ID in a fixed order and either returns a binding
 * or throws, naming the first missing ID. The root is exposed twice, through getRoot() and through
 * the public item field.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class PersonActiveItemBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  /**
   * Same object as rootView, because the layout's root carries the item ID, so bind takes it by
   * casting instead of by lookup.
   */
  @NonNull
  public final RRelativeLayout item;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView title;

  private PersonActiveItemBinding(@NonNull RRelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressIcon, @NonNull RRelativeLayout item, @NonNull TextView time,
      @NonNull ImageView timeIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.item = item;
    this.time = time;
    this.timeIcon = timeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root with the
    // parent's layout params. Attaching is done below and fails at addView if the flag is true and
    // parent is null.
    View root = inflater.inflate(R.layout.person_active_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonActiveItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      // No lookup and no null check happen here, since the root itself is the item view. The cast
      // runs after the address lookups, so a root of another type throws ClassCastException only
      // if address and address_icon were found.
      RRelativeLayout item = (RRelativeLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PersonActiveItemBinding((RRelativeLayout) rootView, address, addressIcon, item,
          time, timeIcon, title);
    }
    // id still holds the failed lookup, so a missing time view reports
    // "com.dorvivex.saftjx:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
