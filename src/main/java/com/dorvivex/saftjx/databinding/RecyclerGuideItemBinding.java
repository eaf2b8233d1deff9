/*
 * Binds the recycler_guide_item layout, a ConstraintLayout root with content, time and title
 * TextViews and a folder ImageView. bind resolves content and folder, then takes the root itself
 * as guideItem, then resolves time and title, throwing with the first ID that is absent. inflate
 * builds the tree and always ends in bind.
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

public final class RecyclerGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView folder;

  @NonNull
  public final ConstraintLayout guideItem;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private RecyclerGuideItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView folder, @NonNull ConstraintLayout guideItem, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.folder = folder;
    this.guideItem = guideItem;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only borrows parent for layout params. Adding the
    // root is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGuideItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.folder;
      ImageView folder = rootView.findViewById(id);
      if (folder == null) {
        break missingId;
      }

      // The root holds the guide item ID, so it is cast rather than looked up. This cast sits
      // between the lookups, so a root of the wrong type is reported only when content and folder
      // exist.
      ConstraintLayout guideItem = (ConstraintLayout) rootView;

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

      // rootView is cast a second time here, so rootView and guideItem end up as the same object.
      return new RecyclerGuideItemBinding((ConstraintLayout) rootView, content, folder, guideItem,
          time, title);
    }
    // id holds the failed lookup, e.g. "com.dorvivex.saftjx:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
