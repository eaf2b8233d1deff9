/*
 * Binds the fragment_area_count layout: a LinearLayout root containing a LoadingLayout and a
 * RecyclerView, both found by id. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming the first of the two that is absent.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

import ezy.ui.layout.LoadingLayout;

public final class FragmentAreaCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here load is a descendant looked up by id, not the root, so load and getRoot return different
   * views.
   */
  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  private FragmentAreaCountBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.load = load;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind needs. A non-null
    // parent is then required when attachToParent is true, because of the addView below.
    View root = inflater.inflate(R.layout.fragment_area_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If load is missing, recycler is never looked up and the error names load.
    missingId: {
      id = R.id.load;
      LoadingLayout load = rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentAreaCountBinding((LinearLayout) rootView, load, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
