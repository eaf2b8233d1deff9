/*
 * Inflates or wraps the fragment_error_active_xq layout and keeps typed references to its loading,
 * list, refresh and tips views. Both inflate overloads end in bind, which looks each view up under
 * the root in a fixed order and throws a NullPointerException naming the first ID it cannot find.
 * The root view is itself the refresh layout, so getRoot and refresh return the same object.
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

/**
 * View binding for the {@code fragment_error_active_xq} layout.
 */
public final class FragmentErrorActiveXqBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView, because bind gets it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tips;

  private FragmentErrorActiveXqBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentErrorActiveXqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorActiveXqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_error_active_xq, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorActiveXqBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    // Only the first gap, in field order, is reported.
    missingId: {
      id = R.id.load;
      LoadingLayout load = rootView.findViewById(R.id.load);
      if (load == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of any other type throws ClassCastException here
      // instead of the missing-ID error.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tips;
      TextView tips = rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }

      return new FragmentErrorActiveXqBinding((SmartRefreshLayout) rootView, load, recycler,
          refresh, tips);
    }
    // getResourceName turns the integer into its package:type/entry name, so a layout without tips
    // gives a message ending in id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
