/*
 * Binds the activity_zz_xx_active layout, a RelativeLayout root, to typed fields. The fields are a
 * title header binding, a styled location text view, a SmartTabLayout, an OriginPager, a styled
 * edit text and the ConstraintLayout around it. inflate builds the view tree and passes its root
 * to bind. bind looks up the six children in a fixed order and returns a binding only if all are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityZzXxActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included title view rather than the view itself.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView locationTv;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  /**
   * The edit text and the ConstraintLayout below are found by separate ids, so each stays
   * reachable even though, by name, one sits inside the other.
   */
  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final ConstraintLayout searchTop;

  /**
   * Parameters follow the field order, and the call in bind passes them in that order; adding a
   * view means editing the field, this signature and that call together.
   */
  private ActivityZzXxActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull RTextView locationTv,
      @NonNull SmartTabLayout reportTab, @NonNull OriginPager reportViewpager,
      @NonNull REditText searchEdit, @NonNull ConstraintLayout searchTop) {
    this.rootView = rootView;
    this.header = header;
    this.locationTv = locationTv;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
    this.searchEdit = searchEdit;
    this.searchTop = searchTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZzXxActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZzXxActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only uses the parent's layout params;
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_zz_xx_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZzXxActiveBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first missing view; for example, if location_tv and search_top were
    // both absent, only location_tv would be named.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the other five lookups; if any of them fails, it is
      // discarded.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.location_tv;
      RTextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.report_tab;
      SmartTabLayout reportTab = rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      id = R.id.report_viewpager;
      OriginPager reportViewpager = rootView.findViewById(id);
      if (reportViewpager == null) {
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

      // The root cast assumes a RelativeLayout root; any other root type throws a
      // ClassCastException here.
      return new ActivityZzXxActiveBinding((RelativeLayout) rootView, binding_header, locationTv,
          reportTab, reportViewpager, searchEdit, searchTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
