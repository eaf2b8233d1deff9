/*
 * Gives typed access to the eight views of the more_dynamisc_item layout under a RelativeLayout
 * root, which also fills the dynamics field. bind resolves dot, dynamics_info, dynamics_time,
 * grdt_arrow, new_dt, push_desc and type in that order, stopping at the first id that returns null
 * and reporting its resource name; inflate produces the tree bind needs. When every lookup
 * succeeds the private constructor stores all references in final fields, so a binding never
 * changes which views it points at.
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

public final class MoreDynamiscItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final RelativeLayout dynamics;

  @NonNull
  public final TextView dynamicsInfo;

  @NonNull
  public final TextView dynamicsTime;

  @NonNull
  public final ImageView grdtArrow;

  @NonNull
  public final LinearLayout newDt;

  @NonNull
  public final TextView pushDesc;

  @NonNull
  public final ImageView type;

  private MoreDynamiscItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
      @NonNull RelativeLayout dynamics, @NonNull TextView dynamicsInfo,
      @NonNull TextView dynamicsTime, @NonNull ImageView grdtArrow, @NonNull LinearLayout newDt,
      @NonNull TextView pushDesc, @NonNull ImageView type) {
    this.rootView = rootView;
    this.dot = dot;
    this.dynamics = dynamics;
    this.dynamicsInfo = dynamicsInfo;
    this.dynamicsTime = dynamicsTime;
    this.grdtArrow = grdtArrow;
    this.newDt = newDt;
    this.pushDesc = pushDesc;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDynamiscItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned binding's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDynamiscItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_dynamisc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDynamiscItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // Example: if grdt_arrow and type are both absent, the lookups for dot, dynamics_info and
    // dynamics_time pass, id becomes R.id.grdt_arrow, the break fires there, and type is never
    // searched, so only grdt_arrow is named.
    missingId: {
      id = R.id.dot;
      ImageView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      // dynamics is the root itself, taken by cast with no lookup; id is left unchanged, which has
      // no effect because nothing between here and the next id assignment can break.
      RelativeLayout dynamics = (RelativeLayout) rootView;

      id = R.id.dynamics_info;
      TextView dynamicsInfo = rootView.findViewById(id);
      if (dynamicsInfo == null) {
        break missingId;
      }

      id = R.id.dynamics_time;
      TextView dynamicsTime = rootView.findViewById(id);
      if (dynamicsTime == null) {
        break missingId;
      }

      id = R.id.grdt_arrow;
      ImageView grdtArrow = rootView.findViewById(id);
      if (grdtArrow == null) {
        break missingId;
      }

      id = R.id.new_dt;
      // newDt must be a LinearLayout or subclass; another type under R.id.new_dt makes this
      // assignment throw ClassCastException.
      LinearLayout newDt = rootView.findViewById(id);
      if (newDt == null) {
        break missingId;
      }

      id = R.id.push_desc;
      TextView pushDesc = rootView.findViewById(id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new MoreDynamiscItemBinding((RelativeLayout) rootView, dot, dynamics, dynamicsInfo,
          dynamicsTime, grdtArrow, newDt, pushDesc, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
