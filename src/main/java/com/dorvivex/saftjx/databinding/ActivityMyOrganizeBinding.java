/*
 * Binds the activity_my_organize layout, whose root is a LinearLayout, to three children: the
 * title bar as a NormalPageTitleBinding, a SmartTabLayout and an OriginPager. The inflate
 * overloads build the tree and hand its root to bind, which is the only path to the private
 * constructor. bind throws NullPointerException naming the first id it cannot find.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityMyOrganizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  private ActivityMyOrganizeBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull SmartTabLayout reportTab,
      @NonNull OriginPager reportViewpager) {
    this.rootView = rootView;
    this.header = header;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so root is the layout root.
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_organize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrganizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order header, report_tab, report_viewpager. id is set before each one, so
    // a break reports the first view that is null.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      // The root is cast to LinearLayout, so a view of another root type throws ClassCastException
      // here.
      return new ActivityMyOrganizeBinding((LinearLayout) rootView, binding_header, reportTab,
          reportViewpager);
    }
    // id still holds the value from the failed lookup. For example, it is R.id.report_viewpager
    // when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
