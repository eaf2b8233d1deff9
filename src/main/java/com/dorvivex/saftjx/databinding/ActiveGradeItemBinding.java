/*
 * Ties the views of the active_grade_item layout to typed fields so callers skip repeated lookups.
 * Either inflate overload builds the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each child by id, stops at the first one it cannot find and throws an
 * error naming that id; otherwise it builds the binding, whose fields keep pointing at those live
 * views. The layout's root must be a ConstraintLayout or the cast in bind fails with a
 * ClassCastException.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActiveGradeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView community;

  @NonNull
  public final RTextView grade;

  @NonNull
  public final RImageView headIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView unit;

  private ActiveGradeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView community,
      @NonNull RTextView grade, @NonNull RImageView headIv, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView unit) {
    this.rootView = rootView;
    this.community = community;
    this.grade = grade;
    this.headIv = headIv;
    this.name = name;
    this.phone = phone;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params,
    // so the caller must supply params before adding the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attachToParent is false so the root still gets layout params
    // generated by that parent, and addView below keeps them. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.active_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveGradeItemBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after an early exit it still names the view that
    // was missing.
    int id;
    // Labeled block: any break skips the return and falls through to the throw below, so the
    // return runs only once all six views are found.
    missingId: {
      id = R.id.community;
      TextView community = rootView.findViewById(id);
      if (community == null) {
        break missingId;
      }

      id = R.id.grade;
      RTextView grade = rootView.findViewById(id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.head_iv;
      RImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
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

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new ActiveGradeItemBinding((ConstraintLayout) rootView, community, grade, headIv,
          name, phone, unit);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
