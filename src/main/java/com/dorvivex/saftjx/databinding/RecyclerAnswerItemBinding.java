/*
 * Binds the recycler_answer_item layout: a ConstraintLayout root with a folder icon, an RTextView
 * status, and time and title TextViews. bind first casts the root, which it exposes again as
 * answerItem, then resolves folder, status, time and title by ID, throwing with the first missing
 * one. Both inflate overloads end in bind.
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

public final class RecyclerAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerItem;

  @NonNull
  public final ImageView folder;

  /**
   * Typed as RTextView rather than TextView, so the view under R.id.status must be that class or a
   * subclass for the typed findViewById result to be assigned.
   */
  @NonNull
  public final RTextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private RecyclerAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerItem, @NonNull ImageView folder, @NonNull RTextView status,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.answerItem = answerItem;
    this.folder = folder;
    this.status = status;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAnswerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This runs before any lookup, so a root of the wrong type throws ClassCastException at
      // once, even if child views are also missing. id is still unassigned here, which compiles
      // because no break comes before its first assignment.
      ConstraintLayout answerItem = (ConstraintLayout) rootView;

      id = R.id.folder;
      ImageView folder = rootView.findViewById(id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.status;
      RTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RecyclerAnswerItemBinding((ConstraintLayout) rootView, answerItem, folder, status,
          time, title);
    }
    // id holds the failed lookup, e.g. "com.dorvivex.saftjx:id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
