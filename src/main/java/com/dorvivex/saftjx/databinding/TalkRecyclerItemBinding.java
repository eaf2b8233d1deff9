/*
 * Binds the talk_recycler_item layout: an RRelativeLayout root, which also serves as the item
 * field, with two ImageViews and two TextViews found by ID. inflate builds the tree and hands its
 * root to bind, which looks up diall, icon, num and title in that order. The binding is built only
 * when all four exist; otherwise bind throws a NullPointerException with the missing view's
 * resource name.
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

public final class TalkRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView diall;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RRelativeLayout item;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private TalkRecyclerItemBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView diall,
      @NonNull ImageView icon, @NonNull RRelativeLayout item, @NonNull TextView num,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.diall = diall;
    this.icon = icon;
    this.item = item;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talk_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves the exact missing ID; for example, if
    // diall and icon exist but num does not, the exception names num.
    missingId: {
      id = R.id.diall;
      ImageView diall = rootView.findViewById(id);
      if (diall == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // item is the root itself, taken by a cast rather than a lookup, so it needs no ID check,
      // and getRoot and item return the same object.
      RRelativeLayout item = (RRelativeLayout) rootView;

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TalkRecyclerItemBinding((RRelativeLayout) rootView, diall, icon, item, num, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
