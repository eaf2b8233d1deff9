/*
 * Binds intergral_timeaxis_recycler_item, an RRelativeLayout holding an ImageView and three
 * TextViews, to typed fields. bind resolves icon, then takes the root as item, then state, time
 * and tv_desc, and creates the binding only when every lookup succeeds; the first missing id is
 * reported in a NullPointerException.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class IntergralTimeaxisRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, made public here since rootView itself is private.
   */
  @NonNull
  public final RRelativeLayout item;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDesc;

  private IntergralTimeaxisRecyclerItemBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RRelativeLayout item, @NonNull TextView state,
      @NonNull TextView time, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.state = state;
    this.time = time;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntergralTimeaxisRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntergralTimeaxisRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives back the inflated root itself, which bind must receive; with
    // attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.intergral_timeaxis_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntergralTimeaxisRecyclerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // here, after icon is checked but before the three TextViews.
      RRelativeLayout item = (RRelativeLayout) rootView;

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

      return new IntergralTimeaxisRecyclerItemBinding((RRelativeLayout) rootView, icon, item, state,
          time, tvDesc);
    }
    // For example, if tv_desc alone is absent, id still holds R.id.tv_desc and getResourceName
    // yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
