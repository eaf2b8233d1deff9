/*
 * Holds the views of the activity_add_summary layout: a title header, a LoadingLayout, a
 * RecyclerView, a SmartRefreshLayout, an REditText search box and a tips TextView. bind resolves
 * six ids in turn and returns an instance only when all are present; otherwise it throws, so no
 * instance ever has a null field. inflate creates the LinearLayout tree and passes it on to bind.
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
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public final class ActivityAddSummaryBinding implements ViewBinding {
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
  public final TextView tips;

  private ActivityAddSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull LoadingLayout load,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull REditText searchEdit, @NonNull TextView tips) {
    this.rootView = rootView;
    this.header = header;
    this.load = load;
    this.recycler = recycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false flag keeps the inflater from attaching,
    // because with true it would return parent and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_add_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and lands on the exception code; reaching
    // the return means all six lookups succeeded.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      // tips is the last id checked; if it alone is missing, all five earlier views were found and
      // the message names tips.
      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new ActivityAddSummaryBinding((LinearLayout) rootView, binding_header, load, recycler,
          refresh, searchEdit, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
