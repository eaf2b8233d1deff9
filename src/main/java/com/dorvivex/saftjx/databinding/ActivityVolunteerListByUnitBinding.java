/*
 * Holds typed references to the views of the activity_volunteer_list_by_unit layout, whose root
 * must be a LinearLayout. It uses the same field names, types and IDs as ActivityUnitVolBinding,
 * but inflates a different layout resource. inflate builds that layout and hands the root to bind.
 * bind finds eight views in a fixed order, starting with the header, and only then creates the
 * instance, so each public field is non-null and set once.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ActivityVolunteerListByUnitBinding implements ViewBinding {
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

  /**
   * An REditText from the com.ruffian.library.widget package, found by the search_edit ID.
   */
  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final ConstraintLayout searchTop;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RTextView unitLevel;

  /**
   * Private, so instances come only from bind after all eight views have been found.
   */
  private ActivityVolunteerListByUnitBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull REditText searchEdit, @NonNull ConstraintLayout searchTop, @NonNull TextView tips,
      @NonNull RTextView unitLevel) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.searchTop = searchTop;
    this.tips = tips;
    this.unitLevel = unitLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolunteerListByUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteerListByUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself because of the false. attachToParent true adds
    // the root through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_volunteer_list_by_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteerListByUnitBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The header is checked first. If it is absent, the exception names it even when later views
      // are missing too.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // NormalPageTitleBinding.bind is called before load and the rest are checked. An exception
      // from it therefore comes before any report of a later missing view.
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

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.unit_level;
      RTextView unitLevel = rootView.findViewById(id);
      if (unitLevel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException here
      // after every lookup has passed.
      return new ActivityVolunteerListByUnitBinding((LinearLayout) rootView, binding_header, load,
          recycler, refresh, searchEdit, searchTop, tips, unitLevel);
    }
    // id still holds the last ID that was checked, which is the missing one. For example, if only
    // recycler is absent, header and load pass and the message names the recycler ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
