/*
 * Exposes the views of the location_item layout, whose RelativeLayout root also serves as the
 * locationItem field. bind finds two text views and an image view by id, checking them in the
 * order address, location_check, unit, and reports the first absent one; the inflate overloads
 * just produce the tree bind needs. Fields are final and set once in the private constructor.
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

public final class LocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView locationCheck;

  @NonNull
  public final RelativeLayout locationItem;

  @NonNull
  public final TextView unit;

  private LocationItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView locationCheck, @NonNull RelativeLayout locationItem,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.address = address;
    this.locationCheck = locationCheck;
    this.locationItem = locationItem;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; attachment is done by addView, so the returned root
    // is the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.location_check;
      ImageView locationCheck = rootView.findViewById(id);
      if (locationCheck == null) {
        break missingId;
      }

      // locationItem needs no lookup because it is the root view, so id is not updated here and a
      // failure below still reports a real child id; locationItem and getRoot() return the same
      // object.
      RelativeLayout locationItem = (RelativeLayout) rootView;

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new LocationItemBinding((RelativeLayout) rootView, address, locationCheck,
          locationItem, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
