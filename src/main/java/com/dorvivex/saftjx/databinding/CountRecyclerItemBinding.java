/*
 * Holds typed references to one row of a count list: five TextViews inside a LinearLayout root.
 * inflate builds the row from its layout resource and passes the root to bind. bind finds the five
 * text views by id in a fixed order and throws, naming the first missing id, when any is absent.
 * The root is exposed both through getRoot and as item.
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

public final class CountRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView glys;

  @NonNull
  public final TextView hdzzs;

  /**
   * Same object as rootView; it is set from the root in bind, not looked up.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView qy;

  @NonNull
  public final TextView sbsj;

  @NonNull
  public final TextView zcrs;

  private CountRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView glys,
      @NonNull TextView hdzzs, @NonNull LinearLayout item, @NonNull TextView qy,
      @NonNull TextView sbsj, @NonNull TextView zcrs) {
    this.rootView = rootView;
    this.glys = glys;
    this.hdzzs = hdzzs;
    this.item = item;
    this.qy = qy;
    this.sbsj = sbsj;
    this.zcrs = zcrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind always gets the row root; attaching happens
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.count_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the root and its descendants; the order here decides which id is reported
      // when several are missing.
      id = R.id.glys;
      TextView glys = rootView.findViewById(id);
      if (glys == null) {
        break missingId;
      }

      id = R.id.hdzzs;
      TextView hdzzs = rootView.findViewById(id);
      if (hdzzs == null) {
        break missingId;
      }

      // No lookup is made for the root, so id still holds R.id.hdzzs here; that value is
      // overwritten before any later break can use it.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.qy;
      TextView qy = rootView.findViewById(id);
      if (qy == null) {
        break missingId;
      }

      id = R.id.sbsj;
      TextView sbsj = rootView.findViewById(id);
      if (sbsj == null) {
        break missingId;
      }

      id = R.id.zcrs;
      TextView zcrs = rootView.findViewById(id);
      if (zcrs == null) {
        break missingId;
      }

      // Five arguments are TextViews, so their order must match the constructor's parameters
      // exactly; a swap compiles but binds the wrong columns.
      return new CountRecyclerItemBinding((LinearLayout) rootView, glys, hdzzs, item, qy, sbsj,
          zcrs);
    }
    // For example, if zcrs is the only view missing, the four earlier lookups succeed and the
    // message names R.id.zcrs in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
