/*
 * Collects the views of the activity_data_count layout under its ConstraintLayout root: a title
 * header, a SmartTabLayout with an OriginPager, three RTextViews area, time and type each with a
 * TextView title, and TextViews hdzs, ryzs, yxzyz and zhpm plus desc views for yxzyz and zhpm.
 * bind checks all fifteen ids in alphabetical order and returns a binding only if every one
 * resolves, so the fields are never null. The inflate overloads create the tree and hand it to
 * bind.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityDataCountBinding implements ViewBinding {
  /**
   * getRoot's return type and the cast in bind both depend on the layout root being a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * area, time and type are RTextViews, while their Title partners are plain TextViews.
   */
  @NonNull
  public final RTextView area;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final TextView hdzs;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  @NonNull
  public final TextView ryzs;

  @NonNull
  public final RTextView time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final RTextView type;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView yxzyz;

  @NonNull
  public final TextView yxzyzDesc;

  @NonNull
  public final TextView zhpm;

  @NonNull
  public final TextView zhpmDesc;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind; many are TextViews in a
   * row, so swapping two arguments would still compile and silently mix up fields.
   */
  private ActivityDataCountBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView area,
      @NonNull TextView areaTitle, @NonNull TextView hdzs, @NonNull NormalPageTitleBinding header,
      @NonNull SmartTabLayout reportTab, @NonNull OriginPager reportViewpager,
      @NonNull TextView ryzs, @NonNull RTextView time, @NonNull TextView timeTitle,
      @NonNull RTextView type, @NonNull TextView typeTitle, @NonNull TextView yxzyz,
      @NonNull TextView yxzyzDesc, @NonNull TextView zhpm, @NonNull TextView zhpmDesc) {
    this.rootView = rootView;
    this.area = area;
    this.areaTitle = areaTitle;
    this.hdzs = hdzs;
    this.header = header;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
    this.ryzs = ryzs;
    this.time = time;
    this.timeTitle = timeTitle;
    this.type = type;
    this.typeTitle = typeTitle;
    this.yxzyz = yxzyz;
    this.yxzyzDesc = yxzyzDesc;
    this.zhpm = zhpm;
    this.zhpmDesc = zhpmDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false parent only provides layout params; with true the root is added
    // after inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_data_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Fifteen checks run in sequence and the first miss stops the rest, so only one missing id is
    // ever reported even if several are absent.
    missingId: {
      id = R.id.area;
      RTextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_title;
      TextView areaTitle = rootView.findViewById(id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.hdzs;
      TextView hdzs = rootView.findViewById(id);
      if (hdzs == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The found header view is turned into its own NormalPageTitleBinding before the tab and
      // pager ids are checked.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.report_tab;
      SmartTabLayout reportTab = rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      // report_tab and report_viewpager are checked separately, so a layout with the tab but no
      // pager still fails.
      id = R.id.report_viewpager;
      OriginPager reportViewpager = rootView.findViewById(id);
      if (reportViewpager == null) {
        break missingId;
      }

      id = R.id.ryzs;
      TextView ryzs = rootView.findViewById(id);
      if (ryzs == null) {
        break missingId;
      }

      id = R.id.time;
      RTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.type;
      RTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.yxzyz;
      TextView yxzyz = rootView.findViewById(id);
      if (yxzyz == null) {
        break missingId;
      }

      id = R.id.yxzyz_desc;
      TextView yxzyzDesc = rootView.findViewById(id);
      if (yxzyzDesc == null) {
        break missingId;
      }

      id = R.id.zhpm;
      TextView zhpm = rootView.findViewById(id);
      if (zhpm == null) {
        break missingId;
      }

      // zhpm_desc is the final check; passing it means the constructor below receives fifteen
      // non-null views.
      id = R.id.zhpm_desc;
      TextView zhpmDesc = rootView.findViewById(id);
      if (zhpmDesc == null) {
        break missingId;
      }

      return new ActivityDataCountBinding((ConstraintLayout) rootView, area, areaTitle, hdzs,
          binding_header, reportTab, reportViewpager, ryzs, time, timeTitle, type, typeTitle, yxzyz,
          yxzyzDesc, zhpm, zhpmDesc);
    }
    // For example, if yxzyz_desc is missing, id equals R.id.yxzyz_desc here and the message ends
    // with its full name in package:id/yxzyz_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
