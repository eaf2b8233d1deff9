/*
 * Binds the views of the volunteering_fragment layout to typed fields, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass it
 * to bind. bind can also be called directly on a view inflated elsewhere, and it finds each
 * required child by id. The root must be a LinearLayout and all five ids must be present, or
 * binding fails with an exception instead of leaving a null field.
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
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class VolunteeringFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RTextView locationTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RTextView searchEdit;

  private VolunteeringFragmentBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayout load,
      @NonNull RTextView locationTv, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull RTextView searchEdit) {
    this.rootView = rootView;
    this.load = load;
    this.locationTv = locationTv;
    this.recycler = recycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolunteeringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated against a container, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteeringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // always done separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.volunteering_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteeringFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves id
    // naming the first absent one, which the code after the block reports.
    missingId: {
      id = R.id.load;
      LoadingLayout load = rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      id = R.id.location_tv;
      RTextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_edit;
      RTextView searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      return new VolunteeringFragmentBinding((LinearLayout) rootView, load, locationTv, recycler,
          refresh, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
