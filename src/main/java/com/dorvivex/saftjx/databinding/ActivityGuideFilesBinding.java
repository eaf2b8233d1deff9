/*
 * Holds typed references to the activity_guide_files layout: a header subtree wrapped in
 * NormalPageTitleBinding, plus a LoadingLayout, a RecyclerView, a SmartRefreshLayout and an
 * REditText. Both inflate overloads end in bind, which resolves the five ids in a fixed order. It
 * builds the binding only if every one is found, so no field is ever null.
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
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class ActivityGuideFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final REditText searchEdit;

  private ActivityGuideFilesBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull REditText searchEdit) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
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
  public static ActivityGuideFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the result is always the layout's own root. The parent
    // only lends layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideFilesBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out to the error below.
    int id;
    // id lives outside the labeled block so the id of the failed lookup survives the break and
    // names the missing view in the exception.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is kept as a nested binding, so callers reach its child views through header
      // rather than through fields of this class.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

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

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_edit;
      REditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // after all five lookups have passed.
      return new ActivityGuideFilesBinding((LinearLayout) rootView, binding_header, load, recycler,
          refresh, searchEdit);
    }
    // The numeric id is turned back into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
