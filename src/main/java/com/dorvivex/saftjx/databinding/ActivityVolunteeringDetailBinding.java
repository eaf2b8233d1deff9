/*
 * Binds the activity_volunteering_detail layout, a ConstraintLayout root with nineteen required
 * children, to typed fields. These children include text and styled text views, two divider views,
 * a styled linear layout, a nested title binding, a LikesView, a NestedScrollView, two
 * RecyclerViews and an ImageView. inflate builds the tree and hands its root to bind. bind looks
 * each child up in alphabetical order of its id name and builds the binding only after all
 * nineteen are found. Any missing child ends the lookups at once with an exception naming that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.LikesView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityVolunteeringDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView address;

  @NonNull
  public final TextView anum;

  @NonNull
  public final RTextView anumTv;

  /**
   * Typed as a plain View because only its presence and id are needed, not any widget-specific
   * methods; the same holds for centerDiv.
   */
  @NonNull
  public final View bottomDiv;

  @NonNull
  public final View centerDiv;

  @NonNull
  public final RLinearLayout commLayout;

  @NonNull
  public final RTextView commTv;

  /**
   * A nested binding for the included title view; its fields give access to the title's children
   * without a second lookup.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LikesView like;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nested;

  /**
   * Two distinct RecyclerViews, found by different ids, so each list keeps its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerImgs;

  @NonNull
  public final TextView reportContent;

  @NonNull
  public final RTextView showactive;

  @NonNull
  public final ImageView sjx;

  @NonNull
  public final TextView time;

  @NonNull
  public final RTextView unit;

  @NonNull
  public final RTextView zanTv;

  /**
   * Takes the root plus nineteen children in the same order as the field declarations; bind passes
   * them in that order, so adding a view means changing the field, this signature and the call in
   * bind together.
   */
  private ActivityVolunteeringDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView address, @NonNull TextView anum, @NonNull RTextView anumTv,
      @NonNull View bottomDiv, @NonNull View centerDiv, @NonNull RLinearLayout commLayout,
      @NonNull RTextView commTv, @NonNull NormalPageTitleBinding header, @NonNull LikesView like,
      @NonNull TextView name, @NonNull NestedScrollView nested, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerImgs, @NonNull TextView reportContent,
      @NonNull RTextView showactive, @NonNull ImageView sjx, @NonNull TextView time,
      @NonNull RTextView unit, @NonNull RTextView zanTv) {
    this.rootView = rootView;
    this.address = address;
    this.anum = anum;
    this.anumTv = anumTv;
    this.bottomDiv = bottomDiv;
    this.centerDiv = centerDiv;
    this.commLayout = commLayout;
    this.commTv = commTv;
    this.header = header;
    this.like = like;
    this.name = name;
    this.nested = nested;
    this.recycler = recycler;
    this.recyclerImgs = recyclerImgs;
    this.reportContent = reportContent;
    this.showactive = showactive;
    this.sjx = sjx;
    this.time = time;
    this.unit = unit;
    this.zanTv = zanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolunteeringDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteeringDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only uses the parent's layout params; attaching is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_volunteering_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteeringDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure, with id always holding the id
    // just tried. For example, if both anum and sjx were missing, the message would name anum,
    // because the sjx lookup is never reached.
    missingId: {
      id = R.id.address;
      RTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.anum;
      TextView anum = rootView.findViewById(id);
      if (anum == null) {
        break missingId;
      }

      id = R.id.anum_tv;
      RTextView anumTv = rootView.findViewById(id);
      if (anumTv == null) {
        break missingId;
      }

      id = R.id.bottom_div;
      View bottomDiv = rootView.findViewById(id);
      if (bottomDiv == null) {
        break missingId;
      }

      id = R.id.center_div;
      View centerDiv = rootView.findViewById(id);
      if (centerDiv == null) {
        break missingId;
      }

      id = R.id.comm_layout;
      RLinearLayout commLayout = rootView.findViewById(id);
      if (commLayout == null) {
        break missingId;
      }

      id = R.id.comm_tv;
      RTextView commTv = rootView.findViewById(id);
      if (commTv == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so the header can sit at any
      // depth in the layout.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups finish; if a later view is
      // missing, this binding is discarded when the method throws.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.like;
      LikesView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_imgs;
      RecyclerView recyclerImgs = rootView.findViewById(id);
      if (recyclerImgs == null) {
        break missingId;
      }

      id = R.id.report_content;
      TextView reportContent = rootView.findViewById(id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.showactive;
      RTextView showactive = rootView.findViewById(id);
      if (showactive == null) {
        break missingId;
      }

      id = R.id.sjx;
      ImageView sjx = rootView.findViewById(id);
      if (sjx == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unit;
      RTextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.zan_tv;
      RTextView zanTv = rootView.findViewById(id);
      if (zanTv == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a layout with a different root type fails
      // here with a ClassCastException even after every child was found.
      return new ActivityVolunteeringDetailBinding((ConstraintLayout) rootView, address, anum,
          anumTv, bottomDiv, centerDiv, commLayout, commTv, binding_header, like, name, nested,
          recycler, recyclerImgs, reportContent, showactive, sjx, time, unit, zanTv);
    }
    // Converts the failing numeric id into its full resource name so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
