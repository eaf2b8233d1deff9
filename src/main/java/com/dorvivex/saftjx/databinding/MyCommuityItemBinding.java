/*
 * Gives typed access to the my_commuity_item layout, whose ConstraintLayout root holds two image
 * views, a RelativeLayout, an RImageView, an RTextView and eight text views. inflate creates the
 * layout and hands it to bind, and bind can also wrap a view inflated elsewhere. bind searches
 * thirteen child ids in a fixed order and builds the instance only when all are found, so each
 * public field is a non-null reference into the same view tree.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class MyCommuityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adminFlag;

  @NonNull
  public final ImageView dh;

  @NonNull
  public final TextView hd;

  @NonNull
  public final TextView hdTv;

  @NonNull
  public final RelativeLayout itemTop;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final RTextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView yh;

  @NonNull
  public final TextView yhTv;

  private MyCommuityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adminFlag, @NonNull ImageView dh, @NonNull TextView hd,
      @NonNull TextView hdTv, @NonNull RelativeLayout itemTop, @NonNull RImageView logo,
      @NonNull RTextView name, @NonNull TextView phone, @NonNull TextView score,
      @NonNull TextView scoreTv, @NonNull TextView unit, @NonNull TextView yh,
      @NonNull TextView yhTv) {
    this.rootView = rootView;
    this.adminFlag = adminFlag;
    this.dh = dh;
    this.hd = hd;
    this.hdTv = hdTv;
    this.itemTop = itemTop;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
    this.score = score;
    this.scoreTv = scoreTv;
    this.unit = unit;
    this.yh = yh;
    this.yhTv = yhTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommuityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommuityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params match it; attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_commuity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommuityItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the labeled block ends at the first null, so later ids
    // are not searched; id keeps the last attempted value so the message below names the missing
    // view. For instance, a layout lacking item_top fails after admin_flag, dh, hd and hd_tv were
    // found, and reports item_top.
    missingId: {
      id = R.id.admin_flag;
      ImageView adminFlag = rootView.findViewById(id);
      if (adminFlag == null) {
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

      id = R.id.hd_tv;
      TextView hdTv = rootView.findViewById(id);
      if (hdTv == null) {
        break missingId;
      }

      id = R.id.item_top;
      // Typed as RelativeLayout, so a view of another type under this id throws ClassCastException
      // at this assignment rather than reaching the null check.
      RelativeLayout itemTop = rootView.findViewById(id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.logo;
      RImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      // Declared as the library's RTextView, so a plain TextView under this id would fail the cast
      // here.
      RTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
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

      id = R.id.yh_tv;
      TextView yhTv = rootView.findViewById(id);
      if (yhTv == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new MyCommuityItemBinding((ConstraintLayout) rootView, adminFlag, dh, hd, hdTv,
          itemTop, logo, name, phone, score, scoreTv, unit, yh, yhTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
