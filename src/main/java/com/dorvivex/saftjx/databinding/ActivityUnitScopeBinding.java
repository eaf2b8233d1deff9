/*
 * Holds typed references to the views of the activity_unit_scope layout, whose root must be a
 * ConstraintLayout. inflate builds that layout and hands the root to bind, and bind can also be
 * called on a view inflated elsewhere. bind checks eight IDs in a fixed order, starting with the
 * header, and returns an instance only when all are found, so each public field is non-null.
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

public final class ActivityUnitScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * A ConstraintLayout nested inside the root, separate from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout searchTop;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final RTextView unitLevel;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityUnitScopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull REditText searchEdit, @NonNull ConstraintLayout searchTop, @NonNull RTextView sure,
      @NonNull RTextView unitLevel) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.searchTop = searchTop;
    this.sure = sure;
    this.unitLevel = unitLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches the root itself; attaching happens only
    // through addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unit_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitScopeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A missing header is checked first, so it is reported even if every later view is also
    // missing.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // NormalPageTitleBinding.bind runs before load and the other views are checked. Its own
      // failure therefore surfaces ahead of a missing view further down the list.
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

      id = R.id.search_top;
      ConstraintLayout searchTop = rootView.findViewById(id);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.unit_level;
      RTextView unitLevel = rootView.findViewById(id);
      if (unitLevel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is a precondition of bind; a root of any other type
      // throws ClassCastException here.
      return new ActivityUnitScopeBinding((ConstraintLayout) rootView, binding_header, load,
          recycler, refresh, searchEdit, searchTop, sure, unitLevel);
    }
    // id keeps the value of the last check that was run, which after a break is the absent view.
    // For example, if only sure is missing, the message names the sure ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
