/*
 * Binds the activity_my_report layout, rooted in a RelativeLayout, to its title bar, a
 * SmartTabLayout and an OriginPager. inflate produces the view tree, and bind resolves the three
 * ids in turn. If all are present, bind calls the private constructor; otherwise it throws
 * NullPointerException naming the absent id. The fields match the organize binding, but getRoot
 * returns a RelativeLayout here.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityMyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  private ActivityMyReportBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull SmartTabLayout reportTab,
      @NonNull OriginPager reportViewpager) {
    this.rootView = rootView;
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
  public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call. Attaching happens through addView only when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only when the header view exists. The nested binding is created before the tab and
      // pager are looked up.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.report_tab;
      SmartTabLayout reportTab = (SmartTabLayout) rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      id = R.id.report_viewpager;
      OriginPager reportViewpager = (OriginPager) rootView.findViewById(id);
      if (reportViewpager == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout, or the cast throws
      // ClassCastException.
      return new ActivityMyReportBinding((RelativeLayout) rootView, binding_header, reportTab,
          reportViewpager);
    }
    // id holds the value set just before the failed lookup, for example R.id.report_tab when only
    // the tab is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
