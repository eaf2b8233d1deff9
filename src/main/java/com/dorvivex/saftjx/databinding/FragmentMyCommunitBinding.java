/*
 * Inflates or wraps the fragment_my_communit layout and keeps typed references to its three text
 * labels, a divider, a loading view, a nested scroll view, a list and the refresh layout. Both
 * inflate overloads pass the new view to bind. bind runs nine ID lookups in a fixed order and
 * stops at the first one that returns null. It then throws a NullPointerException carrying that
 * view's resource name. The root itself serves as the refresh layout, so getRoot and refresh are
 * one object.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * View binding for the {@code fragment_my_communit} layout.
 */
public final class FragmentMyCommunitBinding implements ViewBinding {
  /**
   * Private, but the same instance is public through refresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView adminTv;

  @NonNull
  public final TextView amdinDesc;

  /**
   * Kept as a plain View, so only its presence is checked, not its type.
   */
  @NonNull
  public final View div;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView netTv;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Taken from the root by cast in bind, so it always matches rootView.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView volTv;

  private FragmentMyCommunitBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView adminTv, @NonNull TextView amdinDesc, @NonNull View div,
      @NonNull LoadingLayout load, @NonNull NestedScrollView nested, @NonNull TextView netTv,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView volTv) {
    this.rootView = rootView;
    this.adminTv = adminTv;
    this.amdinDesc = amdinDesc;
    this.div = div;
    this.load = load;
    this.nested = nested;
    this.netTv = netTv;
    this.recycler = recycler;
    this.refresh = refresh;
    this.volTv = volTv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCommunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCommunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. Attachment is done separately so bind
    // sees the view whether or not it was added.
    View root = inflater.inflate(R.layout.fragment_my_communit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCommunitBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message only. If both net_tv and vol_tv are missing, net_tv is
    // reported because it is checked first.
    missingId: {
      id = R.id.admin_tv;
      TextView adminTv = rootView.findViewById(R.id.admin_tv);
      if (adminTv == null) {
        break missingId;
      }

      id = R.id.amdin_desc;
      TextView amdinDesc = rootView.findViewById(R.id.amdin_desc);
      if (amdinDesc == null) {
        break missingId;
      }

      id = R.id.div;
      View div = rootView.findViewById(R.id.div);
      if (div == null) {
        break missingId;
      }

      id = R.id.load;
      LoadingLayout load = rootView.findViewById(R.id.load);
      if (load == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(R.id.nested);
      if (nested == null) {
        break missingId;
      }

      id = R.id.net_tv;
      TextView netTv = rootView.findViewById(R.id.net_tv);
      if (netTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // No ID lookup and no id update happen here. A root that is not a SmartRefreshLayout ends in
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.vol_tv;
      TextView volTv = rootView.findViewById(R.id.vol_tv);
      if (volTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all nine references are non-null.
      return new FragmentMyCommunitBinding((SmartRefreshLayout) rootView, adminTv, amdinDesc, div,
          load, nested, netTv, recycler, refresh, volTv);
    }
    // The stored integer ID is turned back into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
