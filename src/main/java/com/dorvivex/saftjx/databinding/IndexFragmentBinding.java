/*
 * Binds the index_fragment layout, a LinearLayout root holding a SmartRefreshLayout, image and
 * text views, several LinearLayout groups, a RelativeLayout and an included header, to 34 public
 * final fields. Callers either inflate the layout or pass an existing root to bind, which searches
 * the tree for each id in the fixed order of the field list and builds the binding only if every
 * lookup succeeds. The header view is passed on to NormalPageTitleBinding.bind, so the header
 * field holds a nested binding rather than a raw view. A failed lookup ends in a
 * NullPointerException that names the missing id.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once in the constructor, so a binding reflects the tree as it
 * was at bind time; views added or replaced later are not picked up.
 */
public final class IndexFragmentBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is the view bind received, and every other field is found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RTextView cdiv;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView dtDesc1;

  @NonNull
  public final TextView dtDesc2;

  @NonNull
  public final LinearLayout dtLayout1;

  @NonNull
  public final LinearLayout dtLayout2;

  @NonNull
  public final TextView dtTime1;

  @NonNull
  public final TextView dtTime2;

  @NonNull
  public final TextView dwpm;

  @NonNull
  public final LinearLayout dwpmLayout;

  @NonNull
  public final TextView gridLeader;

  @NonNull
  public final ImageView gridPic;

  @NonNull
  public final TextView gridTel;

  @NonNull
  public final ImageView guide;

  /**
   * Holds a binding, not a View: the included header's root is found by id and then bound through
   * NormalPageTitleBinding.bind.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final ImageView jdiv;

  @NonNull
  public final TextView myPoint;

  @NonNull
  public final RelativeLayout personalLayout;

  @NonNull
  public final TextView policName;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final ImageView policePic;

  @NonNull
  public final TextView policeTel;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView sqpm;

  @NonNull
  public final LinearLayout sqpmLayout;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView topNotice;

  @NonNull
  public final TextView topReport;

  @NonNull
  public final TextView topTalk;

  @NonNull
  public final TextView topVol;

  @NonNull
  public final LinearLayout wgzLayout;

  @NonNull
  public final TextView xhpm;

  /**
   * Takes every child already resolved; only bind calls it, and only after all lookups succeed, so
   * a binding never exists with a field unset.
   */
  private IndexFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RTextView cdiv, @NonNull TextView cn, @NonNull TextView communityName,
      @NonNull TextView dtDesc1, @NonNull TextView dtDesc2, @NonNull LinearLayout dtLayout1,
      @NonNull LinearLayout dtLayout2, @NonNull TextView dtTime1, @NonNull TextView dtTime2,
      @NonNull TextView dwpm, @NonNull LinearLayout dwpmLayout, @NonNull TextView gridLeader,
      @NonNull ImageView gridPic, @NonNull TextView gridTel, @NonNull ImageView guide,
      @NonNull NormalPageTitleBinding header, @NonNull ImageView jdiv, @NonNull TextView myPoint,
      @NonNull RelativeLayout personalLayout, @NonNull TextView policName,
      @NonNull LinearLayout policeLayout, @NonNull ImageView policePic, @NonNull TextView policeTel,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView sqpm,
      @NonNull LinearLayout sqpmLayout, @NonNull ImageView tip, @NonNull TextView topNotice,
      @NonNull TextView topReport, @NonNull TextView topTalk, @NonNull TextView topVol,
      @NonNull LinearLayout wgzLayout, @NonNull TextView xhpm) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cdiv = cdiv;
    this.cn = cn;
    this.communityName = communityName;
    this.dtDesc1 = dtDesc1;
    this.dtDesc2 = dtDesc2;
    this.dtLayout1 = dtLayout1;
    this.dtLayout2 = dtLayout2;
    this.dtTime1 = dtTime1;
    this.dtTime2 = dtTime2;
    this.dwpm = dwpm;
    this.dwpmLayout = dwpmLayout;
    this.gridLeader = gridLeader;
    this.gridPic = gridPic;
    this.gridTel = gridTel;
    this.guide = guide;
    this.header = header;
    this.jdiv = jdiv;
    this.myPoint = myPoint;
    this.personalLayout = personalLayout;
    this.policName = policName;
    this.policeLayout = policeLayout;
    this.policePic = policePic;
    this.policeTel = policeTel;
    this.refresh = refresh;
    this.sqpm = sqpm;
    this.sqpmLayout = sqpmLayout;
    this.tip = tip;
    this.topNotice = topNotice;
    this.topReport = topReport;
    this.topTalk = topTalk;
    this.topVol = topVol;
    this.wgzLayout = wgzLayout;
    this.xhpm = xhpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no parent-derived layout params and is
   * not attached.
   */
  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the index_fragment root itself; when attachToParent is true the
    // view is then added with addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.index_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    // The labeled block is the single exit for failures: each break skips the constructor and
    // leaves id at the lookup that failed, e.g. if arrow and cdiv are found but cn is not, id
    // equals R.id.cn.
    missingId: {
      id = R.id.arrow;
      // findViewById checks the root itself and every descendant, so a child may sit at any depth
      // of the tree.
      ImageView arrow = rootView.findViewById(id);
      // Each null check is needed because findViewById returns null for an absent id rather than
      // throwing.
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cdiv;
      RTextView cdiv = rootView.findViewById(id);
      if (cdiv == null) {
        break missingId;
      }

      id = R.id.cn;
      TextView cn = rootView.findViewById(id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = rootView.findViewById(id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.dt_desc1;
      TextView dtDesc1 = rootView.findViewById(id);
      if (dtDesc1 == null) {
        break missingId;
      }

      id = R.id.dt_desc2;
      TextView dtDesc2 = rootView.findViewById(id);
      if (dtDesc2 == null) {
        break missingId;
      }

      id = R.id.dt_layout1;
      LinearLayout dtLayout1 = rootView.findViewById(id);
      if (dtLayout1 == null) {
        break missingId;
      }

      id = R.id.dt_layout2;
      LinearLayout dtLayout2 = rootView.findViewById(id);
      if (dtLayout2 == null) {
        break missingId;
      }

      id = R.id.dt_time1;
      TextView dtTime1 = rootView.findViewById(id);
      if (dtTime1 == null) {
        break missingId;
      }

      id = R.id.dt_time2;
      TextView dtTime2 = rootView.findViewById(id);
      if (dtTime2 == null) {
        break missingId;
      }

      id = R.id.dwpm;
      TextView dwpm = rootView.findViewById(id);
      if (dwpm == null) {
        break missingId;
      }

      id = R.id.dwpm_layout;
      LinearLayout dwpmLayout = rootView.findViewById(id);
      if (dwpmLayout == null) {
        break missingId;
      }

      id = R.id.gridLeader;
      TextView gridLeader = rootView.findViewById(id);
      if (gridLeader == null) {
        break missingId;
      }

      id = R.id.gridPic;
      ImageView gridPic = rootView.findViewById(id);
      if (gridPic == null) {
        break missingId;
      }

      id = R.id.gridTel;
      TextView gridTel = rootView.findViewById(id);
      if (gridTel == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because the field holds a NormalPageTitleBinding; the null check
      // runs first so bind is never handed a missing header.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Whatever NormalPageTitleBinding.bind throws is not caught here, so it leaves this method
      // directly and bypasses the id-based message below.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.jdiv;
      ImageView jdiv = rootView.findViewById(id);
      if (jdiv == null) {
        break missingId;
      }

      id = R.id.myPoint;
      TextView myPoint = rootView.findViewById(id);
      if (myPoint == null) {
        break missingId;
      }

      id = R.id.personal_layout;
      RelativeLayout personalLayout = rootView.findViewById(id);
      if (personalLayout == null) {
        break missingId;
      }

      id = R.id.policName;
      TextView policName = rootView.findViewById(id);
      if (policName == null) {
        break missingId;
      }

      id = R.id.police_layout;
      LinearLayout policeLayout = rootView.findViewById(id);
      if (policeLayout == null) {
        break missingId;
      }

      id = R.id.policePic;
      ImageView policePic = rootView.findViewById(id);
      if (policePic == null) {
        break missingId;
      }

      id = R.id.policeTel;
      TextView policeTel = rootView.findViewById(id);
      if (policeTel == null) {
        break missingId;
      }

      // refresh is found among the descendants by id, so the SmartRefreshLayout is not the root;
      // the root is always cast to LinearLayout.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sqpm;
      TextView sqpm = rootView.findViewById(id);
      if (sqpm == null) {
        break missingId;
      }

      id = R.id.sqpm_layout;
      LinearLayout sqpmLayout = rootView.findViewById(id);
      if (sqpmLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.top_notice;
      TextView topNotice = rootView.findViewById(id);
      if (topNotice == null) {
        break missingId;
      }

      id = R.id.top_report;
      TextView topReport = rootView.findViewById(id);
      if (topReport == null) {
        break missingId;
      }

      id = R.id.top_talk;
      TextView topTalk = rootView.findViewById(id);
      if (topTalk == null) {
        break missingId;
      }

      id = R.id.top_vol;
      TextView topVol = rootView.findViewById(id);
      if (topVol == null) {
        break missingId;
      }

      id = R.id.wgz_layout;
      LinearLayout wgzLayout = rootView.findViewById(id);
      if (wgzLayout == null) {
        break missingId;
      }

      id = R.id.xhpm;
      TextView xhpm = rootView.findViewById(id);
      if (xhpm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 34 lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new IndexFragmentBinding((LinearLayout) rootView, arrow, cdiv, cn, communityName,
          dtDesc1, dtDesc2, dtLayout1, dtLayout2, dtTime1, dtTime2, dwpm, dwpmLayout, gridLeader,
          gridPic, gridTel, guide, binding_header, jdiv, myPoint, personalLayout, policName,
          policeLayout, policePic, policeTel, refresh, sqpm, sqpmLayout, tip, topNotice, topReport,
          topTalk, topVol, wgzLayout, xhpm);
    }
    // getResourceName turns the failed int id into its full package:type/entry name, e.g. a
    // missing xhpm gives a name ending in id/xhpm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
