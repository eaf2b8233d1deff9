/*
 * Ties the twelve child views of the active_summary_recycler_item layout to typed fields, with the
 * ConstraintLayout root exposed a second time as llitem. inflate builds the layout and passes it
 * to bind. bind looks up the children by id in declaration order, stops at the first one missing
 * and throws naming it. Otherwise it builds the binding, whose fields then reach straight into the
 * live item view, so a holder can keep it and skip repeated lookups.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActiveSummaryRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeAdd;

  @NonNull
  public final TextView activeCompany;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final TextView activePersonNum;

  @NonNull
  public final RImageView activePic;

  @NonNull
  public final TextView activeTime;

  @NonNull
  public final RTextView addSummary;

  @NonNull
  public final TextView div;

  @NonNull
  public final RTextView joinActive;

  /**
   * Same object as the root, so listeners or styling set here act on the whole item rather than on
   * a child.
   */
  @NonNull
  public final ConstraintLayout llitem;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView zmfw;

  private ActiveSummaryRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeAdd, @NonNull TextView activeCompany, @NonNull TextView activeName,
      @NonNull TextView activePersonNum, @NonNull RImageView activePic,
      @NonNull TextView activeTime, @NonNull RTextView addSummary, @NonNull TextView div,
      @NonNull RTextView joinActive, @NonNull ConstraintLayout llitem,
      @NonNull ImageView locationIcon, @NonNull ImageView timeIcon, @NonNull TextView zmfw) {
    this.rootView = rootView;
    this.activeAdd = activeAdd;
    this.activeCompany = activeCompany;
    this.activeName = activeName;
    this.activePersonNum = activePersonNum;
    this.activePic = activePic;
    this.activeTime = activeTime;
    this.addSummary = addSummary;
    this.div = div;
    this.joinActive = joinActive;
    this.llitem = llitem;
    this.locationIcon = locationIcon;
    this.timeIcon = timeIcon;
    this.zmfw = zmfw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveSummaryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, so a list item made this way
    // needs layout params before it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveSummaryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params while letting
    // the caller decide on attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.active_summary_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveSummaryRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes id first, so the exception reports the first
    // missing view; with activeAdd and zmfw both absent, it names activeAdd.
    missingId: {
      id = R.id.activeAdd;
      TextView activeAdd = rootView.findViewById(id);
      if (activeAdd == null) {
        break missingId;
      }

      id = R.id.activeCompany;
      TextView activeCompany = rootView.findViewById(id);
      if (activeCompany == null) {
        break missingId;
      }

      id = R.id.activeName;
      TextView activeName = rootView.findViewById(id);
      if (activeName == null) {
        break missingId;
      }

      id = R.id.activePersonNum;
      TextView activePersonNum = rootView.findViewById(id);
      if (activePersonNum == null) {
        break missingId;
      }

      id = R.id.activePic;
      RImageView activePic = rootView.findViewById(id);
      if (activePic == null) {
        break missingId;
      }

      id = R.id.activeTime;
      TextView activeTime = rootView.findViewById(id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.add_summary;
      RTextView addSummary = rootView.findViewById(id);
      if (addSummary == null) {
        break missingId;
      }

      id = R.id.div;
      TextView div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.joinActive;
      RTextView joinActive = rootView.findViewById(id);
      if (joinActive == null) {
        break missingId;
      }

      // llitem is the root cast rather than a searched child, so it is never missing and is always
      // the same object getRoot returns.
      ConstraintLayout llitem = (ConstraintLayout) rootView;

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.zmfw;
      TextView zmfw = rootView.findViewById(id);
      if (zmfw == null) {
        break missingId;
      }

      // The root cast repeats the one made for llitem; a layout whose root is not a
      // ConstraintLayout fails at the first of these.
      return new ActiveSummaryRecyclerItemBinding((ConstraintLayout) rootView, activeAdd,
          activeCompany, activeName, activePersonNum, activePic, activeTime, addSummary, div,
          joinActive, llitem, locationIcon, timeIcon, zmfw);
    }
    // Converts the int id to a name of the form package:id/entry so the error points to the layout
    // element to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
