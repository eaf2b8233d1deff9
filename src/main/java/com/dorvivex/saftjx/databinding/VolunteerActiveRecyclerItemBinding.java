/*
 * Holds the ConstraintLayout root of the volunteer_active_recycler_item layout and twenty public
 * view fields: nineteen found by id, plus llitem, which is the root itself. Both inflate overloads
 * create the tree and hand its root to bind, which can also wrap an existing row view. bind walks
 * the ids in field order, exits to one error path at the first missing view, and throws a
 * NullPointerException carrying that resource name. A returned binding therefore has every field
 * non-null and of its declared type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class VolunteerActiveRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeAdd;

  @NonNull
  public final TextView activeCompany;

  @NonNull
  public final TextView activeLeafTime;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final TextView activePersonNum;

  /**
   * activePic is an RImageView, and joinActive, rstatus, status and vpclass are RTextViews. The
   * layout must declare those classes or subclasses for these ids, or the implicit cast on
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RImageView activePic;

  @NonNull
  public final TextView activeTime;

  @NonNull
  public final ImageView adelete;

  @NonNull
  public final ImageView aedit;

  /**
   * div is bound as a TextView, so that id must be a TextView or a subclass in the layout.
   */
  @NonNull
  public final TextView div;

  @NonNull
  public final RTextView joinActive;

  /**
   * Alias of rootView, filled by cast rather than by lookup, so it never triggers the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout llitem;

  @NonNull
  public final ImageView locationIcon;

  /**
   * opr and statusLayout are bound as LinearLayouts; a view with those ids of another type fails
   * the cast in bind.
   */
  @NonNull
  public final LinearLayout opr;

  @NonNull
  public final RTextView rstatus;

  @NonNull
  public final RTextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final RTextView vpclass;

  @NonNull
  public final TextView zmfw;

  /**
   * Reached only from bind, once all nineteen lookups have succeeded.
   */
  private VolunteerActiveRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeAdd, @NonNull TextView activeCompany,
      @NonNull TextView activeLeafTime, @NonNull TextView activeName,
      @NonNull TextView activePersonNum, @NonNull RImageView activePic,
      @NonNull TextView activeTime, @NonNull ImageView adelete, @NonNull ImageView aedit,
      @NonNull TextView div, @NonNull RTextView joinActive, @NonNull ConstraintLayout llitem,
      @NonNull ImageView locationIcon, @NonNull LinearLayout opr, @NonNull RTextView rstatus,
      @NonNull RTextView status, @NonNull LinearLayout statusLayout, @NonNull ImageView timeIcon,
      @NonNull RTextView vpclass, @NonNull TextView zmfw) {
    this.rootView = rootView;
    this.activeAdd = activeAdd;
    this.activeCompany = activeCompany;
    this.activeLeafTime = activeLeafTime;
    this.activeName = activeName;
    this.activePersonNum = activePersonNum;
    this.activePic = activePic;
    this.activeTime = activeTime;
    this.adelete = adelete;
    this.aedit = aedit;
    this.div = div;
    this.joinActive = joinActive;
    this.llitem = llitem;
    this.locationIcon = locationIcon;
    this.opr = opr;
    this.rstatus = rstatus;
    this.status = status;
    this.statusLayout = statusLayout;
    this.timeIcon = timeIcon;
    this.vpclass = vpclass;
    this.zmfw = zmfw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolunteerActiveRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerActiveRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being attached. Attaching happens afterwards
    // only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.volunteer_active_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerActiveRecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if the row lacks rstatus, the first thirteen lookups succeed, id stays at
    // R.id.rstatus, and the break skips the constructor call, so no partly filled binding is ever
    // returned.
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

      id = R.id.activeLeafTime;
      TextView activeLeafTime = rootView.findViewById(id);
      if (activeLeafTime == null) {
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

      id = R.id.adelete;
      ImageView adelete = rootView.findViewById(id);
      if (adelete == null) {
        break missingId;
      }

      id = R.id.aedit;
      ImageView aedit = rootView.findViewById(id);
      if (aedit == null) {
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

      // Cast here, between the joinActive and location_icon lookups; a root of another type throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout llitem = (ConstraintLayout) rootView;

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.opr;
      LinearLayout opr = rootView.findViewById(id);
      if (opr == null) {
        break missingId;
      }

      id = R.id.rstatus;
      RTextView rstatus = rootView.findViewById(id);
      if (rstatus == null) {
        break missingId;
      }

      id = R.id.status;
      RTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.vpclass;
      RTextView vpclass = rootView.findViewById(id);
      if (vpclass == null) {
        break missingId;
      }

      id = R.id.zmfw;
      TextView zmfw = rootView.findViewById(id);
      if (zmfw == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the first and thirteenth are the same root
      // object.
      return new VolunteerActiveRecyclerItemBinding((ConstraintLayout) rootView, activeAdd,
          activeCompany, activeLeafTime, activeName, activePersonNum, activePic, activeTime,
          adelete, aedit, div, joinActive, llitem, locationIcon, opr, rstatus, status,
          statusLayout, timeIcon, vpclass, zmfw);
    }
    // Reached only by a break, so id always names the view that was missing; getResourceName
    // expands it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
