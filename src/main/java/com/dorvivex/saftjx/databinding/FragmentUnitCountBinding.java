/*
 * Inflates or wraps the fragment_unit_count layout, whose root is a LinearLayout, and keeps typed
 * references to its loading view and list. The inflate overloads pass the inflated root to bind.
 * bind finds both children by ID and throws a NullPointerException naming whichever is missing
 * first, checking load before recycler.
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

/**
 * View binding for the {@code fragment_unit_count} layout.
 */
public final class FragmentUnitCountBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  private FragmentUnitCountBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayout load,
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
  public static FragmentUnitCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. With attachToParent true, a null parent makes
    // the addView below throw.
    View root = inflater.inflate(R.layout.fragment_unit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitCountBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups happen here. If both views are missing, load is reported because it is
    // checked first.
    missingId: {
      id = R.id.load;
      LoadingLayout load = rootView.findViewById(R.id.load);
      if (load == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even though
      // both lookups succeeded.
      return new FragmentUnitCountBinding((LinearLayout) rootView, load, recycler);
    }
    // getResourceName maps the failing integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
