/*
 * Binds the recycler_video_item layout: a ConstraintLayout root with a deleteExp ImageView, an
 * RImageView thumbnail and desc, time and title TextViews. bind resolves those five IDs in that
 * order and throws naming the first missing one. inflate creates the tree, attaches it on request
 * and then binds. Every field is final and non-null once a binding is returned.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class RecyclerVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteExp;

  @NonNull
  public final TextView desc;

  /**
   * Typed as RImageView, so the view under R.id.thumb must be that class or a subclass, or the
   * typed findViewById fails with ClassCastException.
   */
  @NonNull
  public final RImageView thumb;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private RecyclerVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteExp, @NonNull TextView desc, @NonNull RImageView thumb,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteExp = deleteExp;
    this.desc = desc;
    this.thumb = thumb;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Before each break, id is set to the ID of the lookup that just failed, and the error
      // message after the block reads it from there.
      id = R.id.deleteExp;
      ImageView deleteExp = rootView.findViewById(id);
      if (deleteExp == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.thumb;
      RImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and only fails at this cast.
      return new RecyclerVideoItemBinding((ConstraintLayout) rootView, deleteExp, desc, thumb, time,
          title);
    }
    // id holds the failed lookup, e.g. "com.dorvivex.saftjx:id/thumb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
