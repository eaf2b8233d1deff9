/*
 * Inflates or wraps the fragment_my_expcommu layout, whose root is a FrameLayout, and holds typed
 * references to its loading view, list, refresh layout and search field. The two inflate overloads
 * end in bind. bind finds each child by ID in a fixed order and throws a NullPointerException
 * naming the first missing one. The refresh layout is a child found by ID, separate from the root.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * View binding for the {@code fragment_my_expcommu} layout.
 */
public final class FragmentMyExpcommuBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final REditText searchEdit;

  private FragmentMyExpcommuBinding(@NonNull FrameLayout rootView, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull REditText searchEdit) {
    this.rootView = rootView;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyExpcommuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExpcommuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout parameters without adding the view. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_expcommu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExpcommuBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched. A break therefore leaves the failing
    // ID behind for the message below.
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

      id = R.id.refresh;
      // Found by ID like the other children. A layout lacking it fails here, and the error names
      // refresh.
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_edit;
      REditText searchEdit = rootView.findViewById(R.id.search_edit);
      if (searchEdit == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise the cast throws ClassCastException after the
      // lookups succeed.
      return new FragmentMyExpcommuBinding((FrameLayout) rootView, load, recycler, refresh,
          searchEdit);
    }
    // For example, a missing load view gives a message that ends with its id/load entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
