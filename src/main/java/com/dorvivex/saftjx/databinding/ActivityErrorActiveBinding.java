/*
 * Gives typed access to the views of the activity_error_active layout, whose bound root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind finds six children by id in
 * a fixed order, turns the header child into a NormalPageTitleBinding, and builds the instance
 * only when none is missing. A missing child produces a NullPointerException naming its resource
 * instead of a binding.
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

public final class ActivityErrorActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView locationTv;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final ConstraintLayout searchTop;

  /**
   * Called only from bind after every view was found, so all six non-root fields stay non-null for
   * the life of the instance.
   */
  private ActivityErrorActiveBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityErrorActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes the root's layout parameters. Attaching
    // happens in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorActiveBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // Each assignment to id comes before its lookup, so on a break id names the view that was not
    // found; putting a lookup first would report the previous id.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      // The cast requires the view passed to bind to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityErrorActiveBinding((RelativeLayout) rootView, binding_header, locationTv,
          reportTab, reportViewpager, searchEdit, searchTop);
    }
    // For example, a tree that lacks search_top but holds the other five reaches this line with id
    // equal to R.id.search_top, and the resource name ending in id/search_top goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
