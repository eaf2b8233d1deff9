/*
 * Ties the views of the active_man_xq_fragment layout to typed fields. It has the same shape as
 * the bj binding: a loading layout, a RecyclerView and a tips text found by id, with the
 * SmartRefreshLayout root also exposed as refresh. inflate builds the layout and calls bind, which
 * throws on the first missing id and otherwise returns a binding that holds the live views.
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

public final class ActiveManXqFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tips;

  /**
   * Private; bind is the one caller and hands in only views that passed their null checks.
   */
  private ActiveManXqFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LoadingLayout load, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tips) {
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
  public static ActiveManXqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped, so it needs layout params before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveManXqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-based layout params are kept even when not attaching; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.active_man_xq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveManXqFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and lands on the throw, with id still naming the
    // view that was not found.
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

      // Uses the root as refresh instead of searching for it, so this field always equals
      // getRoot(); a root of any other type fails the cast.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new ActiveManXqFragmentBinding((SmartRefreshLayout) rootView, load, recycler, refresh,
          tips);
    }
    // Reports the missing view by resource name, in the form package:id/entry, rather than by its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
