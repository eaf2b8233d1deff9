/*
 * Binds the skill_dialog layout, a ConstraintLayout root whose required children are a
 * RecyclerView, an REditText, two RTextViews and a TextView. Either inflate path creates the view
 * tree and passes its root to bind, which finds all five children by ID before calling the private
 * constructor, so a returned binding never holds a null field. If any child is absent, bind throws
 * a NullPointerException naming that child's resource instead of returning.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class SkillDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final REditText skillOther;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final RTextView titleDiv;

  private SkillDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler,
      @NonNull REditText skillOther, @NonNull RTextView sure, @NonNull TextView title,
      @NonNull RTextView titleDiv) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.skillOther = skillOther;
    this.sure = sure;
    this.title = title;
    this.titleDiv = titleDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root for bind rather than parent;
    // the addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.skill_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order recycler, skill_other, sure, title, title_div, and the first null
    // breaks out with id set to that view's ID; for example, a layout lacking only title fails
    // after three successful lookups and the message names title.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.skill_other;
      REditText skillOther = rootView.findViewById(id);
      if (skillOther == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_div;
      RTextView titleDiv = rootView.findViewById(id);
      if (titleDiv == null) {
        break missingId;
      }

      return new SkillDialogBinding((ConstraintLayout) rootView, recycler, skillOther, sure, title,
          titleDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
