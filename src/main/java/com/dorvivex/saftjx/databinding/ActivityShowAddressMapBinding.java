/*
 * Maps the activity_show_address_map layout to typed fields. inflate builds the tree and passes
 * its LinearLayout root to bind. bind looks up a map view, the header and a location image in a
 * fixed order and fails on the first one absent. The header is wrapped in a NormalPageTitleBinding
 * before the location lookup, so callers get typed access to both the top-level views and the
 * header's contents.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.dorvivex.saftjx.R;

public final class ActivityShowAddressMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final ImageView location;

  private ActivityShowAddressMapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull NormalPageTitleBinding header, @NonNull ImageView location) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.header = header;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root even when a parent is passed;
    // the parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_show_address_map, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAddressMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the error names exactly the view whose lookup
      // failed. For example, a layout lacking only location reaches the throw with id equal to
      // R.id.location.
      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding headerBinding = NormalPageTitleBinding.bind(header);

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityShowAddressMapBinding((LinearLayout) rootView, bmapView, headerBinding,
          location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
