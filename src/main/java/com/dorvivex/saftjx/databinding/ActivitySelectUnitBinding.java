/*
 * Binds the activity_select_unit layout: a RelativeLayout root with a title bar, an REditText, a
 * RecyclerView, a ConstraintLayout and three RTextViews. Both inflate overloads create the tree
 * and pass it to bind. bind checks eight ids in order and throws on the first missing one; only
 * when all are present does it cast the root and build the binding.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivitySelectUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RTextView emptyTip;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final RTextView unitLevel;

  /**
   * Three parameters share the type RTextView (emptyTip, sure, unitLevel), so their order in
   * bind's call is the only thing keeping each field on the right widget.
   */
  private ActivitySelectUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull RTextView emptyTip,
      @NonNull NormalPageTitleBinding header, @NonNull RecyclerView recycler,
      @NonNull REditText searchEdit, @NonNull RTextView sure, @NonNull ConstraintLayout top,
      @NonNull RTextView unitLevel) {
    this.rootView = rootView;
    this.content = content;
    this.emptyTip = emptyTip;
    this.header = header;
    this.recycler = recycler;
    this.searchEdit = searchEdit;
    this.sure = sure;
    this.top = top;
    this.unitLevel = unitLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument, so root is returned and, if
    // requested, added to parent on the next line.
    View root = inflater.inflate(R.layout.activity_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUnitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyTip;
      RTextView emptyTip = rootView.findViewById(id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is checked like any other id, then bound as a NormalPageTitleBinding
      // before recycler and the rest are looked up.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      id = R.id.top;
      ConstraintLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.unit_level;
      RTextView unitLevel = rootView.findViewById(id);
      if (unitLevel == null) {
        break missingId;
      }

      // A ClassCastException arises here, after all eight lookups, if the root is not a
      // RelativeLayout.
      return new ActivitySelectUnitBinding((RelativeLayout) rootView, content, emptyTip,
          binding_header, recycler, searchEdit, sure, top, unitLevel);
    }
    // id names the first missing view, for example "com.dorvivex.saftjx:id/top".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result; callers never see a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
