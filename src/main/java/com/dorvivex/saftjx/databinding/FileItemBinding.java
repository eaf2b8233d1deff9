/*
 * Holds typed references to one file row: an icon, a title and a time, under a ConstraintLayout
 * root. inflate builds the row from its layout resource and passes the root to bind. bind finds
 * the three children by id and throws, naming the first missing id, when any lookup fails. The
 * root is exposed twice, as getRoot and as guideItem.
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

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView folder;

  /**
   * Same object as rootView; it comes from the root in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout guideItem;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private FileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView folder,
      @NonNull ConstraintLayout guideItem, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row root; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.folder;
      ImageView folder = rootView.findViewById(id);
      if (folder == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps R.id.folder until the next step replaces it.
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

      // time and title are both TextViews, so their argument order must follow the constructor's
      // parameters.
      return new FileItemBinding((ConstraintLayout) rootView, folder, guideItem, time, title);
    }
    // For example, a missing title leaves id at R.id.title, and the exception text ends with its
    // "package:id/name" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
