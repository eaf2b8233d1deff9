/*
 * Binds the activity_my_unit_man layout, with a LinearLayout root, to five children: a title-bar
 * binding, a LoadingLayout, a RecyclerView, a SmartRefreshLayout and a TextView. inflate builds
 * the tree, and bind resolves the ids in a fixed order. The binding is constructed only when all
 * five are found. The first absent id ends the search and is reported through a
 * NullPointerException.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class ActivityMyUnitManBinding implements ViewBinding {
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
  public final TextView tips;

  /**
   * Private: its only caller is bind, which has already checked every argument for null.
   */
  private ActivityMyUnitManBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh, @NonNull TextView tips) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUnitManBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params. The caller adds the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUnitManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when requested,
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_my_unit_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUnitManBinding bind(@NonNull View rootView) {
    int id;
    // Order is header, load, recycler, refresh, tips. If both recycler and tips are missing, the
    // break happens at recycler, so that name is reported.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.load;
      // The cast throws ClassCastException if the view under this id is not a LoadingLayout.
      LoadingLayout load = (LoadingLayout) rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new ActivityMyUnitManBinding((LinearLayout) rootView, binding_header, load, recycler,
          refresh, tips);
    }
    // Converts the int id to its resource name, so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
