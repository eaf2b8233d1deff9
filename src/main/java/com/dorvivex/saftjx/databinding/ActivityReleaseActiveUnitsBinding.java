/*
 * Binds the release-active-units screen, whose root is a ConstraintLayout holding a check-all
 * CheckBox and its LinearLayout, an included title header, a RecyclerView and a confirm RTextView.
 * The inflate overloads create the view tree and hand it to bind. bind resolves every required
 * view before the constructor runs, so fields are set once and never change after construction. A
 * missing view aborts binding with an exception naming its resource ID.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityReleaseActiveUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkall;

  @NonNull
  public final LinearLayout checkallLayout;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView sure;

  private ActivityReleaseActiveUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkall, @NonNull LinearLayout checkallLayout,
      @NonNull NormalPageTitleBinding header, @NonNull RecyclerView recycler,
      @NonNull RTextView sure) {
    this.rootView = rootView;
    this.checkall = checkall;
    this.checkallLayout = checkallLayout;
    this.header = header;
    this.recycler = recycler;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseActiveUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseActiveUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point. The view joins the parent
    // only through the explicit addView below, and that addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_active_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseActiveUnitsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id then names exactly the missing view. Lookups stop at the first absence, so
    // the views after it are never checked.
    missingId: {
      id = R.id.checkall;
      // findViewById is generic, so if the view with this ID is not a CheckBox the assignment
      // fails with ClassCastException rather than returning null.
      CheckBox checkall = rootView.findViewById(R.id.checkall);
      if (checkall == null) {
        break missingId;
      }

      id = R.id.checkall_layout;
      LinearLayout checkallLayout = rootView.findViewById(R.id.checkall_layout);
      if (checkallLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header's own binding is built from the found include root, so its child views are
      // checked at this step.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new ActivityReleaseActiveUnitsBinding((ConstraintLayout) rootView, checkall,
          checkallLayout, binding_header, recycler, sure);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
