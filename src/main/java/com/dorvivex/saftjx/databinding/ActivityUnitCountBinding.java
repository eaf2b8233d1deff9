/*
 * Binds the activity_unit_count layout, whose root is a LinearLayout, to ten required child
 * references plus the nested header binding. Calling inflate builds that tree and passes its root
 * to bind. bind resolves each child by id in the order the fields are declared, leaving the loop
 * early on the first one absent. Callers then read views straight from the public final fields,
 * which are set once by the private constructor and never change.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityUnitCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout dataTitle;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View div;

  @NonNull
  public final TextView hdzs;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView ryzs;

  @NonNull
  public final TextView yxzyz;

  @NonNull
  public final TextView yxzyzDesc;

  @NonNull
  public final TextView zhpm;

  private ActivityUnitCountBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout dataTitle, @NonNull View div, @NonNull TextView hdzs,
      @NonNull NormalPageTitleBinding header, @NonNull NestedScrollView nested,
      @NonNull RecyclerView recycler, @NonNull TextView ryzs, @NonNull TextView yxzyz,
      @NonNull TextView yxzyzDesc, @NonNull TextView zhpm) {
    this.rootView = rootView;
    this.dataTitle = dataTitle;
    this.div = div;
    this.hdzs = hdzs;
    this.header = header;
    this.nested = nested;
    this.recycler = recycler;
    this.ryzs = ryzs;
    this.yxzyz = yxzyz;
    this.yxzyzDesc = yxzyzDesc;
    this.zhpm = zhpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and no attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the new root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_unit_count, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.data_title;
      RLinearLayout dataTitle = rootView.findViewById(id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.div;
      // The declared local type drives findViewById's generic result, so a view with this id of a
      // narrower type is still accepted here.
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.hdzs;
      TextView hdzs = rootView.findViewById(id);
      if (hdzs == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is the fourth lookup, so a missing header is reported only when data_title, div
      // and hdzs were all found first.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.ryzs;
      TextView ryzs = rootView.findViewById(id);
      if (ryzs == null) {
        break missingId;
      }

      id = R.id.yxzyz;
      TextView yxzyz = rootView.findViewById(id);
      if (yxzyz == null) {
        break missingId;
      }

      id = R.id.yxzyz_desc;
      TextView yxzyzDesc = rootView.findViewById(id);
      if (yxzyzDesc == null) {
        break missingId;
      }

      id = R.id.zhpm;
      TextView zhpm = rootView.findViewById(id);
      if (zhpm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the argument order must match the constructor's
      // parameter list, where several TextView values sit next to each other.
      return new ActivityUnitCountBinding((LinearLayout) rootView, dataTitle, div, hdzs,
          binding_header, nested, recycler, ryzs, yxzyz, yxzyzDesc, zhpm);
    }
    // Because lookups run in field order, a tree missing both hdzs and zhpm reports hdzs, since
    // the loop breaks at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
