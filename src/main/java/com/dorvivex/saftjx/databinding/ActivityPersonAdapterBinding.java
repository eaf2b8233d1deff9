/*
 * Holds typed references to the thirteen child views of the activity_person_adapter layout, so
 * callers reach each child without looking it up again. Callers get an instance from either
 * inflate overload or from bind on a view they already have. Both inflate paths end in bind, the
 * only caller of the private constructor. bind looks up every child by id and either returns a
 * fully populated object or throws, so a returned binding never holds a null field. The root is
 * cast to ConstraintLayout, so the layout's top element must be of that type.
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

public final class ActivityPersonAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view bind searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView act;

  @NonNull
  public final ImageView adminFlag;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView event;

  @NonNull
  public final ImageView exitPeople;

  @NonNull
  public final RelativeLayout itemTop;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final RTextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final ImageView timg;

  @NonNull
  public final TextView unit;

  /**
   * Private, so an instance can only come from bind, after every argument has passed its null
   * check.
   */
  private ActivityPersonAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView act,
      @NonNull ImageView adminFlag, @NonNull TextView community, @NonNull TextView event,
      @NonNull ImageView exitPeople, @NonNull RelativeLayout itemTop, @NonNull RImageView logo,
      @NonNull RTextView name, @NonNull TextView score, @NonNull TextView scoreTv,
      @NonNull TextView telephone, @NonNull ImageView timg, @NonNull TextView unit) {
    this.rootView = rootView;
    this.act = act;
    this.adminFlag = adminFlag;
    this.community = community;
    this.event = event;
    this.exitPeople = exitPeople;
    this.itemTop = itemTop;
    this.logo = logo;
    this.name = name;
    this.score = score;
    this.scoreTv = scoreTv;
    this.telephone = telephone;
    this.timg = timg;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container; the
    // caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root and not the
    // parent; attaching is done by hand below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_person_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view. The checks run in field order, so when several views are missing the first one listed
    // is the one reported.
    missingId: {
      id = R.id.act;
      TextView act = rootView.findViewById(id);
      if (act == null) {
        break missingId;
      }

      id = R.id.admin_flag;
      ImageView adminFlag = rootView.findViewById(id);
      if (adminFlag == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = rootView.findViewById(id);
      if (community == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = rootView.findViewById(id);
      if (event == null) {
        break missingId;
      }

      id = R.id.exit_people;
      ImageView exitPeople = rootView.findViewById(id);
      if (exitPeople == null) {
        break missingId;
      }

      id = R.id.item_top;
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
      RTextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.timg;
      ImageView timg = rootView.findViewById(id);
      if (timg == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityPersonAdapterBinding((ConstraintLayout) rootView, act, adminFlag,
          community, event, exitPeople, itemTop, logo, name, score, scoreTv, telephone, timg, unit);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
