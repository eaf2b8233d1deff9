/*
 * Gives typed access to the views of the activity_my_integral layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up twenty child views by id and builds a binding only when every one is found. The constructor
 * is private, so bind is the only way to get an instance. The header child is wrapped in its own
 * NormalPageTitleBinding instead of being kept as a plain View. Every reference is final and set
 * once, so a binding stays tied to the tree it was built from.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cyhd;

  @NonNull
  public final TextView dwpm;

  /**
   * Nested binding for the included title bar, built in bind from the view with id header.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final TextView level;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final LinearLayout pageHead;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RLinearLayout reportLayout;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView sbwt;

  @NonNull
  public final TextView sqpm;

  @NonNull
  public final RLinearLayout sqpmLayout;

  @NonNull
  public final LinearLayout stars;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final RLinearLayout unitRankLayout;

  @NonNull
  public final TextView wdjf;

  @NonNull
  public final RLinearLayout wdjfLayout;

  @NonNull
  public final TextView xhpm;

  @NonNull
  public final RLinearLayout ypfLayout;

  /**
   * Private so that instances come only from bind, after every view has been found non-null. Each
   * argument is stored unchanged in the field of the same name.
   */
  private ActivityMyIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView cyhd,
      @NonNull TextView dwpm, @NonNull NormalPageTitleBinding header, @NonNull TextView level,
      @NonNull RImageView logo, @NonNull NestedScrollView nested, @NonNull LinearLayout pageHead,
      @NonNull SmartRefreshLayout refresh, @NonNull RLinearLayout reportLayout,
      @NonNull TextView rule, @NonNull TextView sbwt, @NonNull TextView sqpm,
      @NonNull RLinearLayout sqpmLayout, @NonNull LinearLayout stars,
      @NonNull RecyclerView timeRecycler, @NonNull RLinearLayout unitRankLayout,
      @NonNull TextView wdjf, @NonNull RLinearLayout wdjfLayout, @NonNull TextView xhpm,
      @NonNull RLinearLayout ypfLayout) {
    this.rootView = rootView;
    this.cyhd = cyhd;
    this.dwpm = dwpm;
    this.header = header;
    this.level = level;
    this.logo = logo;
    this.nested = nested;
    this.pageHead = pageHead;
    this.refresh = refresh;
    this.reportLayout = reportLayout;
    this.rule = rule;
    this.sbwt = sbwt;
    this.sqpm = sqpm;
    this.sqpmLayout = sqpmLayout;
    this.stars = stars;
    this.timeRecycler = timeRecycler;
    this.unitRankLayout = unitRankLayout;
    this.wdjf = wdjf;
    this.wdjfLayout = wdjfLayout;
    this.xhpm = xhpm;
    this.ypfLayout = ypfLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    // The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by addView below, so the returned view is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_integral, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id fails here, after addView has already run, so on failure the root stays
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntegralBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching. When a break leaves the block, this holds
    // the id of the view that was not found.
    int id;
    // Labeled block. Any null lookup breaks out to the error path below and skips the constructor,
    // so reaching the return means all twenty views exist.
    missingId: {
      id = R.id.cyhd;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this id exists but is not a TextView.
      TextView cyhd = (TextView) rootView.findViewById(id);
      if (cyhd == null) {
        break missingId;
      }

      id = R.id.dwpm;
      TextView dwpm = (TextView) rootView.findViewById(id);
      if (dwpm == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is known to be non-null, and before the remaining lookups.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.level;
      TextView level = (TextView) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.logo;
      RImageView logo = (RImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = (NestedScrollView) rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.page_head;
      LinearLayout pageHead = (LinearLayout) rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.report_layout;
      RLinearLayout reportLayout = (RLinearLayout) rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = (TextView) rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.sbwt;
      TextView sbwt = (TextView) rootView.findViewById(id);
      if (sbwt == null) {
        break missingId;
      }

      id = R.id.sqpm;
      TextView sqpm = (TextView) rootView.findViewById(id);
      if (sqpm == null) {
        break missingId;
      }

      id = R.id.sqpm_layout;
      RLinearLayout sqpmLayout = (RLinearLayout) rootView.findViewById(id);
      if (sqpmLayout == null) {
        break missingId;
      }

      id = R.id.stars;
      LinearLayout stars = (LinearLayout) rootView.findViewById(id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.time_recycler;
      RecyclerView timeRecycler = (RecyclerView) rootView.findViewById(id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.unit_rank_layout;
      RLinearLayout unitRankLayout = (RLinearLayout) rootView.findViewById(id);
      if (unitRankLayout == null) {
        break missingId;
      }

      id = R.id.wdjf;
      TextView wdjf = (TextView) rootView.findViewById(id);
      if (wdjf == null) {
        break missingId;
      }

      id = R.id.wdjf_layout;
      RLinearLayout wdjfLayout = (RLinearLayout) rootView.findViewById(id);
      if (wdjfLayout == null) {
        break missingId;
      }

      id = R.id.xhpm;
      TextView xhpm = (TextView) rootView.findViewById(id);
      if (xhpm == null) {
        break missingId;
      }

      id = R.id.ypf_layout;
      RLinearLayout ypfLayout = (RLinearLayout) rootView.findViewById(id);
      if (ypfLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. For example, if
      // both cyhd and level are absent, id is still R.id.cyhd at the first break, so cyhd is
      // named.
      return new ActivityMyIntegralBinding((LinearLayout) rootView, cyhd, dwpm, binding_header,
          level, logo, nested, pageHead, refresh, reportLayout, rule, sbwt, sqpm, sqpmLayout, stars,
          timeRecycler, unitRankLayout, wdjf, wdjfLayout, xhpm, ypfLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Fixing it may reveal the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
