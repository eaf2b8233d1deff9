/*
 * Maps the activity_under_select_unit layout to typed fields. Its ConstraintLayout root holds a
 * header, a LoadingLayout, a SmartRefreshLayout, a RecyclerView, a search REditText, an RTextView
 * and an inner ConstraintLayout. inflate creates the tree and hands the root to bind. bind
 * resolves seven required children in a fixed order, wrapping the header in a
 * NormalPageTitleBinding first. It builds the holder only after the last lookup succeeds, so a
 * returned binding has no null field.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class ActivityUnderSelectUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the header's nested binding rather than its View.
   */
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

  @NonNull
  public final RTextView sure;

  /**
   * A separate ConstraintLayout found by its own id within the root's subtree, distinct from the
   * private rootView field.
   */
  @NonNull
  public final ConstraintLayout topSearch;

  private ActivityUnderSelectUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull REditText searchEdit, @NonNull RTextView sure,
      @NonNull ConstraintLayout topSearch) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.sure = sure;
    this.topSearch = topSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which bind
    // needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_under_select_unit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderSelectUnitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Header is resolved first, so an exception from NormalPageTitleBinding.bind stops all later
      // lookups.
      NormalPageTitleBinding headerBinding = NormalPageTitleBinding.bind(header);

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

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.top_search;
      // The assignment checks the found view against ConstraintLayout, so a view of another type
      // under top_search throws ClassCastException instead of the missing-view error.
      ConstraintLayout topSearch = rootView.findViewById(id);
      if (topSearch == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivityUnderSelectUnitBinding((ConstraintLayout) rootView, headerBinding, load,
          recycler, refresh, searchEdit, sure, topSearch);
    }
    // Example: if every view but sure exists, lookup stops at id R.id.sure, and top_search is
    // never checked; the message ends with sure's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
