/*
 * Binds the recycler_question_item layout: a ConstraintLayout root holding four answer TextViews,
 * an REditText, a LinearLayout named answeroption and a title TextView. bind checks all seven IDs
 * in the order answera to answerd, answeredit, answeroption, then title, and throws at the first
 * missing one, so a binding it returns has every field non-null. inflate builds the tree and
 * passes it to bind.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;

public final class RecyclerQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answera;

  @NonNull
  public final TextView answerb;

  @NonNull
  public final TextView answerc;

  @NonNull
  public final TextView answerd;

  /**
   * An REditText, so the view found under answeredit must be that class for the typed lookup to
   * succeed.
   */
  @NonNull
  public final REditText answeredit;

  @NonNull
  public final LinearLayout answeroption;

  @NonNull
  public final TextView title;

  private RecyclerQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answera, @NonNull TextView answerb, @NonNull TextView answerc,
      @NonNull TextView answerd, @NonNull REditText answeredit,
      @NonNull LinearLayout answeroption, @NonNull TextView title) {
    this.rootView = rootView;
    this.answera = answera;
    this.answerb = answerb;
    this.answerc = answerc;
    this.answerd = answerd;
    this.answeredit = answeredit;
    this.answeroption = answeroption;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. When attachToParent is true, the
    // root is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerQuestionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order. If both answerc and title are absent, the block stops at
      // answerc and only that ID is reported.
      id = R.id.answera;
      TextView answera = rootView.findViewById(id);
      if (answera == null) {
        break missingId;
      }

      id = R.id.answerb;
      TextView answerb = rootView.findViewById(id);
      if (answerb == null) {
        break missingId;
      }

      id = R.id.answerc;
      TextView answerc = rootView.findViewById(id);
      if (answerc == null) {
        break missingId;
      }

      id = R.id.answerd;
      TextView answerd = rootView.findViewById(id);
      if (answerd == null) {
        break missingId;
      }

      id = R.id.answeredit;
      REditText answeredit = rootView.findViewById(id);
      if (answeredit == null) {
        break missingId;
      }

      id = R.id.answeroption;
      LinearLayout answeroption = rootView.findViewById(id);
      if (answeroption == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a non-ConstraintLayout root surfaces
      // as ClassCastException, not as the missing-view message.
      return new RecyclerQuestionItemBinding((ConstraintLayout) rootView, answera, answerb, answerc,
          answerd, answeredit, answeroption, title);
    }
    // id holds the failed lookup, e.g. "com.dorvivex.saftjx:id/answeroption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
