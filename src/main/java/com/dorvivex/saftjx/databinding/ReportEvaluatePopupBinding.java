/*
 * Binds the evaluation popup in report_evaluate_popup: an RLinearLayout root with a comment
 * EditText, a RatingStarView star, a rating TextView, cancel and sure text views, and a bottomLl
 * RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves the six children in order and returns a binding holding them, or throws, naming the
 * first one not found.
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
import com.dorvivex.saftjx.widget.star.RatingStarView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * 评价pop
 */
public final class ReportEvaluatePopupBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLl;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView rating;

  /**
   * A custom view type: a view with id star of another class fails with ClassCastException at the
   * assignment in bind rather than being reported missing.
   */
  @NonNull
  public final RatingStarView star;

  @NonNull
  public final TextView sure;

  private ReportEvaluatePopupBinding(@NonNull RLinearLayout rootView,
      @NonNull RelativeLayout bottomLl, @NonNull TextView cancel, @NonNull EditText comment,
      @NonNull TextView rating, @NonNull RatingStarView star, @NonNull TextView sure) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancel = cancel;
    this.comment = comment;
    this.rating = rating;
    this.star = star;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportEvaluatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a container's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportEvaluatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_evaluate_popup, parent, false);
    // parent is @Nullable in the signature but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEvaluatePopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Order matters only for the error: with comment and star both missing, id holds R.id.comment
    // when the block is left.
    missingId: {
      id = R.id.bottom_ll;
      RelativeLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.star;
      RatingStarView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The only normal return, reached after all six lookups returned non-null; a root that is
      // not an RLinearLayout throws ClassCastException here.
      return new ReportEvaluatePopupBinding((RLinearLayout) rootView, bottomLl, cancel, comment,
          rating, star, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
