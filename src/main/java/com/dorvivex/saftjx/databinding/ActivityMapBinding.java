/*
 * Binds the activity_map layout to a MapView, a header subtree wrapped in NormalPageTitleBinding,
 * a LoadingLayout, an ImageView and a RecyclerView. Both inflate overloads end in bind. bind
 * checks the five ids in a fixed order and constructs the binding only when every view is present,
 * so every field is non-null.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.dorvivex.saftjx.R;

import ezy.ui.layout.LoadingLayout;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final ImageView location;

  @NonNull
  public final RecyclerView recycler;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull ImageView location, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.header = header;
    this.load = load;
    this.location = location;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent afterward, so the returned root is
    // always this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bmapView;
      // The MapView is looked up first, so its id is the one reported if it and later views are
      // all missing.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Child views inside the header subtree are resolved by NormalPageTitleBinding.bind, not
      // here.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.load;
      LoadingLayout load = rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // five lookups.
      return new ActivityMapBinding((LinearLayout) rootView, bmapView, binding_header, load,
          location, recycler);
    }
    // The id whose lookup failed is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
