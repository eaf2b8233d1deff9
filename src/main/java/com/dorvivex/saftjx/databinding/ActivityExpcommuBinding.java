/*
 * Gives typed access to the four named children of the activity_expcommu layout plus its
 * RelativeLayout root. Both inflate overloads end in bind. bind checks add, header, report_tab and
 * report_viewpager in that order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityExpcommuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * A NormalPageTitleBinding built from the child with id header, so callers reach that child's
   * views through this field.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  private ActivityExpcommuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull NormalPageTitleBinding header, @NonNull SmartTabLayout reportTab,
      @NonNull OriginPager reportViewpager) {
    this.rootView = rootView;
    this.add = add;
    this.header = header;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpcommuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpcommuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout parameters. The root is attached
    // below when requested, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_expcommu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpcommuBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add;
      // The found view is cast to ImageView on assignment, so a view with this id of another type
      // throws ClassCastException rather than being reported as missing.
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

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

      // Example: a tree with add and header but no report_tab exits the block at the third lookup.
      // This constructor call is skipped and report_viewpager is never searched.
      return new ActivityExpcommuBinding((RelativeLayout) rootView, add, binding_header, reportTab,
          reportViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
