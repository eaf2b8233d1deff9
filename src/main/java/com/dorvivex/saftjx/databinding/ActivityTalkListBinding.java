/*
 * Maps the activity_talk_list layout, a LinearLayout holding a header and a RecyclerView. inflate
 * builds the tree, and bind looks up both children, wrapping the header in a
 * NormalPageTitleBinding before checking for the list.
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

public final class ActivityTalkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the header child, giving typed access to its own views.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RecyclerView recycler;

  private ActivityTalkListBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind needs; a parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_talk_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before recycler is looked up, so a failure inside
      // NormalPageTitleBinding.bind surfaces before the list is checked.
      NormalPageTitleBinding headerBinding = NormalPageTitleBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new ActivityTalkListBinding((LinearLayout) rootView, headerBinding, recycler);
    }
    // Example: if the header exists but recycler does not, id holds R.id.recycler and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
