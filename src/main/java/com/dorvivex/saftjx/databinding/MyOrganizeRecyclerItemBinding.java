/*
 * Gives typed access to the my_organize_recycler_item layout: a LinearLayout root with three image
 * views, an RImageView and seven text views. Both inflate overloads create the view tree and pass
 * it to bind, which searches eleven child ids in a fixed order and constructs the instance only
 * when every one is found.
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
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class MyOrganizeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView admin;

  @NonNull
  public final ImageView cadmin;

  @NonNull
  public final ImageView dh;

  @NonNull
  public final TextView hd;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView yh;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private MyOrganizeRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView admin,
      @NonNull ImageView cadmin, @NonNull ImageView dh, @NonNull TextView hd,
      @NonNull RImageView logo, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView rank, @NonNull TextView score, @NonNull TextView unit,
      @NonNull TextView yh) {
    this.rootView = rootView;
    this.admin = admin;
    this.cadmin = cadmin;
    this.dh = dh;
    this.hd = hd;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
    this.rank = rank;
    this.score = score;
    this.unit = unit;
    this.yh = yh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrganizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrganizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it while false keeps the view
    // detached; the addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_organize_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrganizeRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so id names the first absent view; a layout
    // without rank, for example, passes admin through phone, stops there, and the message names
    // rank while score, unit and yh are left unsearched.
    missingId: {
      id = R.id.admin;
      ImageView admin = rootView.findViewById(id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.cadmin;
      ImageView cadmin = rootView.findViewById(id);
      if (cadmin == null) {
        break missingId;
      }

      id = R.id.dh;
      ImageView dh = rootView.findViewById(id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.hd;
      TextView hd = rootView.findViewById(id);
      if (hd == null) {
        break missingId;
      }

      id = R.id.logo;
      // A view under logo that is not an RImageView throws ClassCastException at this assignment,
      // before the null check.
      RImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.yh;
      TextView yh = rootView.findViewById(id);
      if (yh == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type is reported as ClassCastException
      // only after the eleven children were found.
      return new MyOrganizeRecyclerItemBinding((LinearLayout) rootView, admin, cadmin, dh, hd,
          logo, name, phone, rank, score, unit, yh);
    }
    // getResourceName yields the full package:type/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
