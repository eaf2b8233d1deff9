/*
 * Gives typed access to the activity_grid_list layout: its LinearLayout root, a header wrapped in
 * a NormalPageTitleBinding, a LoadingLayout, a RecyclerView and a SmartRefreshLayout. Both inflate
 * overloads lead into bind. bind searches header, load, recycler and refresh in that order and
 * builds the instance only when all four are present. The first missing id raises a
 * NullPointerException naming it.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class ActivityGridListBinding implements ViewBinding {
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

  private ActivityGridListBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters. The root is attached in
    // the next step when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.load;
      // The assignment casts the found view to LoadingLayout, so a view with this id of another
      // type throws ClassCastException rather than being reported as missing.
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

      return new ActivityGridListBinding((LinearLayout) rootView, binding_header, load, recycler,
          refresh);
    }
    // Example: a tree with header and load but no recycler leaves the block at the third lookup,
    // so refresh is never searched and the message names recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
