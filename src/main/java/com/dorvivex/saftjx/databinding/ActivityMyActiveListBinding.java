/*
 * Binds the activity_my_active_list layout, whose root is a RelativeLayout, holding an included
 * title header, a SmartTabLayout and an OriginPager. inflate inflates the layout without attaching
 * and adds the root to a parent only when asked. It then calls bind, which finds the three ids in
 * order. bind either builds the binding or throws a NullPointerException carrying the resource
 * name of the first id it could not find.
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

public final class ActivityMyActiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  private ActivityMyActiveListBinding(@NonNull RelativeLayout rootView,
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
    // The root here is a RelativeLayout, so callers get that type rather than a generic View.
    return rootView;
  }

  @NonNull
  public static ActivityMyActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, which bind then casts. A
    // given parent still supplies its layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_my_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyActiveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is converted to a NormalPageTitleBinding before the tab and pager are
      // looked up.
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

      // Requires a RelativeLayout root, and a root of any other type fails this cast with a
      // ClassCastException.
      return new ActivityMyActiveListBinding((RelativeLayout) rootView, binding_header, reportTab,
          reportViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
