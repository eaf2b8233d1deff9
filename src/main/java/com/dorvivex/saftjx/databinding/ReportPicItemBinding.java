/*
 * Binds one square image tile from report_pic_item: a SquareRelativeLayout root with an RImageView
 * fiv and an ivDel ImageView. bind looks up the two children, reuses the root as reportPicItem and
 * builds the binding. If either child is absent, it throws with the missing id's name.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.ruffian.library.widget.RImageView;

/**
 * 图片item
 */
public final class ReportPicItemBinding implements ViewBinding {
  /**
   * Same object as reportPicItem, so getRoot and the public field return one view.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final RImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SquareRelativeLayout reportPicItem;

  private ReportPicItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull RImageView fiv,
      @NonNull ImageView ivDel, @NonNull SquareRelativeLayout reportPicItem) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.reportPicItem = reportPicItem;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the tile root; the parent, if given, only supplies layout
    // params before addView below.
    View root = inflater.inflate(R.layout.report_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPicItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Only fiv and iv_del can be reported missing, because the root is never searched for by id.
    missingId: {
      id = R.id.fiv;
      RImageView fiv = rootView.findViewById(id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, after both lookups succeeded.
      SquareRelativeLayout reportPicItem = (SquareRelativeLayout) rootView;

      return new ReportPicItemBinding((SquareRelativeLayout) rootView, fiv, ivDel, reportPicItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
