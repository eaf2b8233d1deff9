/*
 * Wraps the activity_unit_event layout, rooted in a LinearLayout, in an object that exposes its
 * required children as typed final fields. Either inflate form builds the tree and passes its root
 * to bind. bind resolves the eight children one by one, wrapping the header in a
 * NormalPageTitleBinding. It ends with a NullPointerException naming the first id it cannot find.
 * Library widget types such as LoadingLayout and SmartRefreshLayout are stored exactly as returned
 * by findViewById.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class ActivityUnitEventBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final ConstraintLayout searchTop;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RTextView unitLevel;

  private ActivityUnitEventBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull REditText searchEdit, @NonNull ConstraintLayout searchTop, @NonNull TextView tips,
      @NonNull RTextView unitLevel) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.searchTop = searchTop;
    this.tips = tips;
    this.unitLevel = unitLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; the parent, if any, only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_unit_event, parent, false);
    if (attachToParent) {
      // Callers must not pass attachToParent true with a null parent, since addView is invoked on
      // it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header check runs first, so a layout without a header fails immediately, before any
      // other child is looked up.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.load;
      LoadingLayout load = rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_edit;
      REditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_top;
      ConstraintLayout searchTop = rootView.findViewById(id);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.unit_level;
      RTextView unitLevel = rootView.findViewById(id);
      if (unitLevel == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root of any type other than LinearLayout
      // makes this cast throw ClassCastException.
      return new ActivityUnitEventBinding((LinearLayout) rootView, binding_header, load, recycler,
          refresh, searchEdit, searchTop, tips, unitLevel);
    }
    // id holds whichever lookup broke out; for a missing tips view, for instance, the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
