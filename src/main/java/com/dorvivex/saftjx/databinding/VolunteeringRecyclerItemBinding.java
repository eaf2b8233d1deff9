/*
 * Binds the views of one volunteering_recycler_item layout to typed fields, one instance per
 * inflated item view. inflate builds the tree from the layout and passes it to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one missing, turning that id
 * into a resource name for a NullPointerException. The root must be a ConstraintLayout. It is
 * stored both as the private root and as the public volunteeringItemContent field, so both refer
 * to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.MySpannableTextView;
import com.ruffian.library.widget.RTextView;

public final class VolunteeringRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView activetype;

  @NonNull
  public final RTextView address;

  @NonNull
  public final TextView anum;

  @NonNull
  public final RTextView anumTv;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final RTextView commentTv;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerImgs;

  @NonNull
  public final MySpannableTextView reportContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final RTextView unit;

  @NonNull
  public final ConstraintLayout volunteeringItemContent;

  @NonNull
  public final TextView zanNumTv;

  @NonNull
  public final RTextView zanTv;

  private VolunteeringRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView activetype, @NonNull RTextView address, @NonNull TextView anum,
      @NonNull RTextView anumTv, @NonNull TextView commentNumTv, @NonNull RTextView commentTv,
      @NonNull ImageView more, @NonNull TextView name, @NonNull RecyclerView recyclerImgs,
      @NonNull MySpannableTextView reportContent, @NonNull TextView time, @NonNull RTextView unit,
      @NonNull ConstraintLayout volunteeringItemContent, @NonNull TextView zanNumTv,
      @NonNull RTextView zanTv) {
    this.rootView = rootView;
    this.activetype = activetype;
    this.address = address;
    this.anum = anum;
    this.anumTv = anumTv;
    this.commentNumTv = commentNumTv;
    this.commentTv = commentTv;
    this.more = more;
    this.name = name;
    this.recyclerImgs = recyclerImgs;
    this.reportContent = reportContent;
    this.time = time;
    this.unit = unit;
    this.volunteeringItemContent = volunteeringItemContent;
    this.zanNumTv = zanNumTv;
    this.zanTv = zanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolunteeringRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteeringRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout params fit that container.
    // Attaching is done manually and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.volunteering_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteeringRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one. If several views are missing, only
    // the first one in this sequence appears in the exception message.
    missingId: {
      id = R.id.activetype;
      RTextView activetype = rootView.findViewById(id);
      if (activetype == null) {
        break missingId;
      }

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

      id = R.id.comment_num_tv;
      TextView commentNumTv = rootView.findViewById(id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      RTextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_imgs;
      RecyclerView recyclerImgs = rootView.findViewById(id);
      if (recyclerImgs == null) {
        break missingId;
      }

      id = R.id.report_content;
      MySpannableTextView reportContent = rootView.findViewById(id);
      if (reportContent == null) {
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

      // No lookup or null check here: the root is cast directly. If the layout root is another
      // type, this throws ClassCastException rather than the missing-id exception.
      ConstraintLayout volunteeringItemContent = (ConstraintLayout) rootView;

      id = R.id.zan_num_tv;
      TextView zanNumTv = rootView.findViewById(id);
      if (zanNumTv == null) {
        break missingId;
      }

      id = R.id.zan_tv;
      RTextView zanTv = rootView.findViewById(id);
      if (zanTv == null) {
        break missingId;
      }

      // Reached only when every findViewById above returned non-null, so the @NonNull fields all
      // hold real views.
      return new VolunteeringRecyclerItemBinding((ConstraintLayout) rootView, activetype, address,
          anum, anumTv, commentNumTv, commentTv, more, name, recyclerImgs, reportContent, time,
          unit, volunteeringItemContent, zanNumTv, zanTv);
    }
    // Only reached through a break, so id holds the missing view's id. getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
