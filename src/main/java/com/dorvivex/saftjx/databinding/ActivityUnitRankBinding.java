/*
 * Holds typed references to the views of the activity_unit_rank layout, whose root must be a
 * LinearLayout. Callers either call inflate, which builds the layout and passes the new root to
 * bind, or call bind directly on a view already inflated from that layout. bind finds six required
 * views and wraps the header in its own binding before it builds an instance, so every public
 * field is non-null and is set only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUnitRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dwrs;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView unitName;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private ActivityUnitRankBinding(@NonNull LinearLayout rootView, @NonNull TextView dwrs,
      @NonNull NormalPageTitleBinding header, @NonNull NestedScrollView nested,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView timeRecycler,
      @NonNull TextView unitName) {
    this.rootView = rootView;
    this.dwrs = dwrs;
    this.header = header;
    this.nested = nested;
    this.refresh = refresh;
    this.timeRecycler = timeRecycler;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below. Passing parent still lets the root's
    // layout params be built for that parent. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_unit_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dwrs;
      TextView dwrs = rootView.findViewById(id);
      if (dwrs == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is kept as a NormalPageTitleBinding built from the found view, not as a plain
      // View. Anything that bind throws passes straight out of this method.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.time_recycler;
      RecyclerView timeRecycler = rootView.findViewById(id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.unitName;
      TextView unitName = rootView.findViewById(id);
      if (unitName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all six views are present.
      return new ActivityUnitRankBinding((LinearLayout) rootView, dwrs, binding_header, nested,
          refresh, timeRecycler, unitName);
    }
    // Reached only through a break, so id still holds the ID that was not found. For example, if
    // both dwrs and unitName are absent, the dwrs check breaks first, and only its resource name,
    // in the form package:id/dwrs, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
