/*
 * Holds typed references to a dialog layout with a ConstraintLayout root: two RTextView buttons
 * from a widget library, two RecyclerViews and a divider view. inflate builds the layout from its
 * resource and returns through bind. bind finds all five children by id in a fixed order and
 * throws with the first missing id's resource name. Callers reach the tree with getRoot.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class DialogAreaLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView cancle;

  @NonNull
  public final RecyclerView provinceRecycler;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RTextView sure;

  /**
   * Declared as a plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View topDiv;

  private DialogAreaLevelBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView cancle,
      @NonNull RecyclerView provinceRecycler, @NonNull RecyclerView recyclerTop,
      @NonNull RTextView sure, @NonNull View topDiv) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.provinceRecycler = provinceRecycler;
    this.recyclerTop = recyclerTop;
    this.sure = sure;
    this.topDiv = topDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached dialog tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the ConstraintLayout root; attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_area_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancle;
      // The result is cast to RTextView; a plain TextView with this id would throw
      // ClassCastException at this assignment.
      RTextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.province_recycler;
      RecyclerView provinceRecycler = rootView.findViewById(id);
      if (provinceRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_top;
      // provinceRecycler and recyclerTop share a type, so both are found strictly by their own ids
      // and cannot be swapped by the lookup.
      RecyclerView recyclerTop = rootView.findViewById(id);
      if (recyclerTop == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.top_div;
      // Unlike the other lookups, this one cannot fail a type cast because the declared type is
      // View, so only absence stops binding.
      View topDiv = rootView.findViewById(id);
      if (topDiv == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException
      // after all lookups succeed.
      return new DialogAreaLevelBinding((ConstraintLayout) rootView, cancle, provinceRecycler,
          recyclerTop, sure, topDiv);
    }
    // For example, if recycler_top is missing, the break happens before sure is checked and the
    // message names recycler_top even if sure is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
