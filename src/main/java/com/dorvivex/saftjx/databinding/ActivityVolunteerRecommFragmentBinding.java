/*
 * Binds the views of the activity_volunteer_recomm_fragment layout, whose root is a
 * SmartRefreshLayout, to typed fields. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required child by id and returns a binding only when all are
 * found; otherwise it throws with the first missing id's resource name.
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

public final class ActivityVolunteerRecommFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView: bind takes it from the root by casting rather than by id lookup, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tips;

  private ActivityVolunteerRecommFragmentBinding(@NonNull SmartRefreshLayout rootView,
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
  public static ActivityVolunteerRecommFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteerRecommFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater can use the parent's
    // layout params without attaching. Attaching is then done by hand, which means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_volunteer_recomm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteerRecommFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the id of the view that was not
    // found for the message built after the block.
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

      return new ActivityVolunteerRecommFragmentBinding((SmartRefreshLayout) rootView, load,
          recycler, refresh, tips);
    }
    // Converts the numeric id to its resource name for the message; for example, a missing tips
    // view yields a message ending in the full name of R.id.tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
