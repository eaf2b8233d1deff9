/*
 * Binds the hdgl_item layout, a ConstraintLayout holding an ImageView, two TextViews and an
 * RTextView, to final fields. Inflation runs through bind, which looks up each child by id in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.ruffian.library.widget.RTextView;

public final class HdglItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout hdglItem;

  @NonNull
  public final RTextView issueFlag;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  private HdglItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ConstraintLayout hdglItem, @NonNull RTextView issueFlag,
      @NonNull ImageView leftIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.hdglItem = hdglItem;
    this.issueFlag = issueFlag;
    this.leftIcon = leftIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdglItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdglItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated layout itself; adding it
    // afterwards by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.hdgl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdglItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    // Each break leaves id set to the lookup that failed, e.g. if desc is found but issue_flag is
    // not, id holds R.id.issue_flag and the remaining checks are skipped.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after desc is found but before issue_flag, left_icon and title
      // are checked.
      ConstraintLayout hdglItem = (ConstraintLayout) rootView;

      id = R.id.issue_flag;
      RTextView issueFlag = rootView.findViewById(id);
      if (issueFlag == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HdglItemBinding((ConstraintLayout) rootView, desc, hdglItem, issueFlag, leftIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
