/*
 * Holds the views of one report flow step from report_flow_recycler_item. These are the state,
 * time, tvDesc, tvUnit, tvDot and tvLineBottom text views, the fj layout with fjTv, and a video
 * block of fjVideoLl, fjVideoLoading and fjVideoThum, plus the recyclerFjImgs RecyclerView and the
 * wlyLytWarp WrapLayout. Either inflate overload creates the tree and passes its root to bind,
 * which resolves thirteen child ids in a fixed order. The binding is built only when all thirteen
 * resolve; otherwise bind throws, naming the first missing one, so callers can use the public
 * fields without null checks.
 */
package com.dorvivex.saftjx.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.LodingCircleView;
import com.ruffian.library.widget.RImageView;

/**
 * 上报流程item
 */
public final class ReportFlowRecyclerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fj;

  @NonNull
  public final TextView fjTv;

  @NonNull
  public final RelativeLayout fjVideoLl;

  @NonNull
  public final LodingCircleView fjVideoLoading;

  @NonNull
  public final RImageView fjVideoThum;

  /**
   * Only the view reference is held here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerFjImgs;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLineBottom;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final WrapLayout wlyLytWarp;

  /**
   * Private, with fourteen parameters in the order bind passes them: the root first, then the
   * thirteen children.
   */
  private ReportFlowRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fj,
      @NonNull TextView fjTv, @NonNull RelativeLayout fjVideoLl,
      @NonNull LodingCircleView fjVideoLoading, @NonNull RImageView fjVideoThum,
      @NonNull RecyclerView recyclerFjImgs, @NonNull TextView state, @NonNull TextView time,
      @NonNull TextView tvDesc, @NonNull TextView tvDot, @NonNull TextView tvLineBottom,
      @NonNull TextView tvUnit, @NonNull WrapLayout wlyLytWarp) {
    this.rootView = rootView;
    this.fj = fj;
    this.fjTv = fjTv;
    this.fjVideoLl = fjVideoLl;
    this.fjVideoLoading = fjVideoLoading;
    this.fjVideoThum = fjVideoThum;
    this.recyclerFjImgs = recyclerFjImgs;
    this.state = state;
    this.time = time;
    this.tvDesc = tvDesc;
    this.tvDot = tvDot;
    this.tvLineBottom = tvLineBottom;
    this.tvUnit = tvUnit;
    this.wlyLytWarp = wlyLytWarp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFlowRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFlowRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated item root, since with true the inflater would
    // return parent; passing parent still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.report_flow_recycler_item, parent, false);
    // A non-null parent is required here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFlowRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Example: if only tv_unit is absent, eleven lookups succeed, id is R.id.tv_unit at the break,
    // and wly_lyt_warp is never looked up.
    missingId: {
      id = R.id.fj;
      LinearLayout fj = rootView.findViewById(id);
      if (fj == null) {
        break missingId;
      }

      id = R.id.fj_tv;
      TextView fjTv = rootView.findViewById(id);
      if (fjTv == null) {
        break missingId;
      }

      id = R.id.fj_video_ll;
      RelativeLayout fjVideoLl = rootView.findViewById(id);
      if (fjVideoLl == null) {
        break missingId;
      }

      id = R.id.fj_video_loading;
      // The assignment fixes the type, so a view with this id but of another class throws
      // ClassCastException rather than being reported missing.
      LodingCircleView fjVideoLoading = rootView.findViewById(id);
      if (fjVideoLoading == null) {
        break missingId;
      }

      id = R.id.fj_video_thum;
      RImageView fjVideoThum = rootView.findViewById(id);
      if (fjVideoThum == null) {
        break missingId;
      }

      id = R.id.recycler_fj_imgs;
      RecyclerView recyclerFjImgs = rootView.findViewById(id);
      if (recyclerFjImgs == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_line_bottom;
      TextView tvLineBottom = rootView.findViewById(id);
      if (tvLineBottom == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.wly_lyt_warp;
      WrapLayout wlyLytWarp = rootView.findViewById(id);
      if (wlyLytWarp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ReportFlowRecyclerItemBinding((LinearLayout) rootView, fj, fjTv, fjVideoLl,
          fjVideoLoading, fjVideoThum, recyclerFjImgs, state, time, tvDesc, tvDot, tvLineBottom,
          tvUnit, wlyLytWarp);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/tv_unit for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
