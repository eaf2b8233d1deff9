/*
 * Holds typed references to the status text, progress bar and two RelativeLayout rows of a
 * LinearLayout-rooted layout. inflate turns the layout resource into views and always finishes
 * through bind. bind looks up each required child by id and builds the holder only if all four are
 * present; otherwise it throws, naming the missing id. Callers reach the whole tree through
 * getRoot.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class CityLocateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityLocateState;

  @NonNull
  public final ProgressBar cityLocatingProgress;

  @NonNull
  public final RelativeLayout location;

  @NonNull
  public final RelativeLayout provice;

  private CityLocateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityLocateState, @NonNull ProgressBar cityLocatingProgress,
      @NonNull RelativeLayout location, @NonNull RelativeLayout provice) {
    this.rootView = rootView;
    this.cityLocateState = cityLocateState;
    this.cityLocatingProgress = cityLocatingProgress;
    this.location = location;
    this.provice = provice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityLocateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no parent-derived layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityLocateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the view handed to bind is always the layout
    // root, even when attaching; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.city_locate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityLocateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // in this sequence is reported.
      id = R.id.city_locate_state;
      TextView cityLocateState = rootView.findViewById(id);
      if (cityLocateState == null) {
        break missingId;
      }

      id = R.id.city_locating_progress;
      ProgressBar cityLocatingProgress = rootView.findViewById(id);
      if (cityLocatingProgress == null) {
        break missingId;
      }

      id = R.id.location;
      RelativeLayout location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.provice;
      RelativeLayout provice = rootView.findViewById(id);
      if (provice == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new CityLocateLayoutBinding((LinearLayout) rootView, cityLocateState,
          cityLocatingProgress, location, provice);
    }
    // For example, if city_locate_state is found but city_locating_progress is not, id still holds
    // R.id.city_locating_progress at the break, and getResourceName turns it into the full
    // "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
