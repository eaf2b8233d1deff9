/*
 * Holds typed references to every view of a screen layout whose root is a SmartRefreshLayout,
 * including a banner, a marquee, a NestedScrollView, a RecyclerView and several library
 * RRelativeLayout tiles. inflate turns the layout resource into views and always returns through
 * bind. bind makes twenty-four lookups by id in a fixed order and stops at the first that returns
 * null, throwing with that id's resource name. The root needs no lookup and is returned both by
 * getRoot and as refresh.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public final class CommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bmyLayout;

  @NonNull
  public final ImageView bmyiv;

  @NonNull
  public final TextView bmytv;

  @NonNull
  public final LinearLayout dwpmLayout;

  @NonNull
  public final TextView gj;

  @NonNull
  public final RRelativeLayout guideFile;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final TextView month;

  @NonNull
  public final LinearLayout myLayout;

  @NonNull
  public final TextView myd;

  @NonNull
  public final ImageView myiv;

  @NonNull
  public final TextView mytv;

  /**
   * Found by id rather than taken from the root, so it can sit at any depth under the
   * SmartRefreshLayout.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final LinearLayout pagkLayout;

  @NonNull
  public final LinearLayout pascoreLayout;

  @NonNull
  public final TextView pgtz;

  @NonNull
  public final TextView pjTip;

  @NonNull
  public final TextView pjrs;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView; it exists so callers can reach the refresh container under its own
   * name as well as through getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RRelativeLayout safeAnswer;

  @NonNull
  public final LinearLayout sqpmLayout;

  @NonNull
  public final RRelativeLayout tougao;

  @NonNull
  public final RRelativeLayout videos;

  private CommunityFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bmyLayout, @NonNull ImageView bmyiv, @NonNull TextView bmytv,
      @NonNull LinearLayout dwpmLayout, @NonNull TextView gj, @NonNull RRelativeLayout guideFile,
      @NonNull MarqueeView marqueeView, @NonNull TextView month, @NonNull LinearLayout myLayout,
      @NonNull TextView myd, @NonNull ImageView myiv, @NonNull TextView mytv,
      @NonNull NestedScrollView nested, @NonNull LinearLayout pagkLayout,
      @NonNull LinearLayout pascoreLayout, @NonNull TextView pgtz, @NonNull TextView pjTip,
      @NonNull TextView pjrs, @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull RRelativeLayout safeAnswer, @NonNull LinearLayout sqpmLayout,
      @NonNull RRelativeLayout tougao, @NonNull RRelativeLayout videos) {
    this.rootView = rootView;
    this.banner = banner;
    this.bmyLayout = bmyLayout;
    this.bmyiv = bmyiv;
    this.bmytv = bmytv;
    this.dwpmLayout = dwpmLayout;
    this.gj = gj;
    this.guideFile = guideFile;
    this.marqueeView = marqueeView;
    this.month = month;
    this.myLayout = myLayout;
    this.myd = myd;
    this.myiv = myiv;
    this.mytv = mytv;
    this.nested = nested;
    this.pagkLayout = pagkLayout;
    this.pascoreLayout = pascoreLayout;
    this.pgtz = pgtz;
    this.pjTip = pjTip;
    this.pjrs = pjrs;
    this.recycler = recycler;
    this.refresh = refresh;
    this.safeAnswer = safeAnswer;
    this.sqpmLayout = sqpmLayout;
    this.tougao = tougao;
    this.videos = videos;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflate result as the SmartRefreshLayout root; with
    // attachToParent true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a break leaves the block id names exactly the
      // view that was missing.
      id = R.id.banner;
      // The lookup result is cast to the declared type; a view with this id but of another class
      // throws ClassCastException here instead of reaching the missing-view error.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bmy_layout;
      LinearLayout bmyLayout = rootView.findViewById(id);
      if (bmyLayout == null) {
        break missingId;
      }

      id = R.id.bmyiv;
      ImageView bmyiv = rootView.findViewById(id);
      if (bmyiv == null) {
        break missingId;
      }

      id = R.id.bmytv;
      TextView bmytv = rootView.findViewById(id);
      if (bmytv == null) {
        break missingId;
      }

      id = R.id.dwpm_layout;
      LinearLayout dwpmLayout = rootView.findViewById(id);
      if (dwpmLayout == null) {
        break missingId;
      }

      id = R.id.gj;
      TextView gj = rootView.findViewById(id);
      if (gj == null) {
        break missingId;
      }

      id = R.id.guide_file;
      RRelativeLayout guideFile = rootView.findViewById(id);
      if (guideFile == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // For example, if banner through guide_file are all found but marqueeView is not, the seven
      // earlier lookups are discarded, id equals R.id.marqueeView and the exception names that id.
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.my_layout;
      LinearLayout myLayout = rootView.findViewById(id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.myd;
      TextView myd = rootView.findViewById(id);
      if (myd == null) {
        break missingId;
      }

      id = R.id.myiv;
      ImageView myiv = rootView.findViewById(id);
      if (myiv == null) {
        break missingId;
      }

      id = R.id.mytv;
      TextView mytv = rootView.findViewById(id);
      if (mytv == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.pagk_layout;
      LinearLayout pagkLayout = rootView.findViewById(id);
      if (pagkLayout == null) {
        break missingId;
      }

      id = R.id.pascore_layout;
      LinearLayout pascoreLayout = rootView.findViewById(id);
      if (pascoreLayout == null) {
        break missingId;
      }

      id = R.id.pgtz;
      TextView pgtz = rootView.findViewById(id);
      if (pgtz == null) {
        break missingId;
      }

      id = R.id.pj_tip;
      TextView pjTip = rootView.findViewById(id);
      if (pjTip == null) {
        break missingId;
      }

      id = R.id.pjrs;
      TextView pjrs = rootView.findViewById(id);
      if (pjrs == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is the refresh container itself, so no lookup is done and id keeps R.id.recycler;
      // this is harmless because the next step assigns a new id before it can be used.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.safe_answer;
      RRelativeLayout safeAnswer = rootView.findViewById(id);
      if (safeAnswer == null) {
        break missingId;
      }

      id = R.id.sqpm_layout;
      LinearLayout sqpmLayout = rootView.findViewById(id);
      if (sqpmLayout == null) {
        break missingId;
      }

      id = R.id.tougao;
      RRelativeLayout tougao = rootView.findViewById(id);
      if (tougao == null) {
        break missingId;
      }

      id = R.id.videos;
      RRelativeLayout videos = rootView.findViewById(id);
      if (videos == null) {
        break missingId;
      }

      // The arguments are positional and many share a type (eight TextViews, five LinearLayouts,
      // three RRelativeLayouts), so a reordering would compile while binding the wrong views; keep
      // them matched to the constructor's parameter order.
      return new CommunityFragmentBinding((SmartRefreshLayout) rootView, banner, bmyLayout, bmyiv,
          bmytv, dwpmLayout, gj, guideFile, marqueeView, month, myLayout, myd, myiv, mytv, nested,
          pagkLayout, pascoreLayout, pgtz, pjTip, pjrs, recycler, refresh, safeAnswer, sqpmLayout,
          tougao, videos);
    }
    // Only reachable by a break, so id always holds an id whose lookup returned null;
    // getResourceName gives its full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
