/*
 * Binds mem_eval_item: a RImageView logo, a text view name and a SquareRelativeLayout with id
 * report_pic_item, all under a LinearLayout root. bind checks them in that order and builds the
 * binding only if every one is found, so callers can use the public fields without null checks;
 * inflate is the usual entry point.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.ruffian.library.widget.RImageView;

public final class MemEvalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final SquareRelativeLayout reportPicItem;

  private MemEvalItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView logo,
      @NonNull TextView name, @NonNull SquareRelativeLayout reportPicItem) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.reportPicItem = reportPicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemEvalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemEvalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the inflated root as the return value; attaching through addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.mem_eval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemEvalItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.logo;
      RImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.report_pic_item;
      // SquareRelativeLayout comes from the imported com.luck.picture.lib package; the view found
      // here must be of that type, or the assignment throws ClassCastException.
      SquareRelativeLayout reportPicItem = rootView.findViewById(id);
      if (reportPicItem == null) {
        break missingId;
      }

      return new MemEvalItemBinding((LinearLayout) rootView, logo, name, reportPicItem);
    }
    // Reached only after a break; for instance a missing report_pic_item leaves id at
    // R.id.report_pic_item, which is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
