/*
 * Binds the activity_active_manage layout: a LinearLayout with a title header, a RecyclerView and
 * a top ImageView is inflated or taken as given, checked for each required id, and exposed as
 * final fields. Both inflate overloads funnel into bind, which is the only place instances are
 * created because the constructor is private.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class ActivityActiveManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView topBg;

  private ActivityActiveManageBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull RecyclerView recycler,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.header = header;
    this.recycler = recycler;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_active_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The included header is wrapped in its own binding before recycler and top_bg are checked.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so with both recycler and top_bg missing only
      // recycler is named.
      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      return new ActivityActiveManageBinding((LinearLayout) rootView, binding_header, recycler,
          topBg);
    }
    // getResourceName turns the saved int id back into its package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
