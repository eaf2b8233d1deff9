/*
 * Holds typed references to the views of a comment entry popup whose root is an RLinearLayout from
 * a widget library. inflate builds the views from the layout resource and hands the root to bind.
 * bind requires a RelativeLayout row, two TextViews and an EditText, all found by id, and throws
 * with the first missing id's resource name. getRoot gives the whole popup tree.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RLinearLayout;

public final class CommentPopupBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLl;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView sure;

  private CommentPopupBinding(@NonNull RLinearLayout rootView, @NonNull RelativeLayout bottomLl,
      @NonNull TextView cancel, @NonNull EditText comment, @NonNull TextView sure) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancel = cancel;
    this.comment = comment;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the popup root; a true
    // attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.comment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_ll;
      RelativeLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      // Order matters for the error message: if both cancel and sure are absent, the break happens
      // here and only cancel is named.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comment;
      // The lookup is cast to EditText, so a plain TextView with this id would throw
      // ClassCastException at this assignment.
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not an RLinearLayout throws ClassCastException
      // even when every child was found.
      return new CommentPopupBinding((RLinearLayout) rootView, bottomLl, cancel, comment, sure);
    }
    // getResourceName converts the saved numeric id into its full "package:id/name" string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
