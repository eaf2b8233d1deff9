/*
 * Gives typed access to the views of the my_active_list layout: a loading layout, a recycler, the
 * refresh container and a tips text. Both inflate overloads end in bind, which checks each
 * required child before the private constructor runs, so a built instance holds no null child.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class MyActiveListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Refers to the same object as rootView, since bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tips;

  private MyActiveListBinding(@NonNull SmartRefreshLayout rootView, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tips = tips;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is added below when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActiveListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view; if recycler is absent, tips is not searched and the message names recycler.
    missingId: {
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

      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new MyActiveListBinding((SmartRefreshLayout) rootView, load, recycler, refresh, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
