/*
 * Binds the activity_clip_image layout, a LinearLayout holding a ClipImageLayout and a title
 * header. bind is the single point that checks both ids and builds the binding, while the inflate
 * overloads only create the view tree and forward it.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.clip.ClipImageLayout;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name matches the camel-case id R.id.clipImageLayout, unlike the snake_case ids the other
   * lookups use.
   */
  @NonNull
  public final ClipImageLayout clipImageLayout;

  @NonNull
  public final NormalPageTitleBinding header;

  private ActivityClipImageBinding(@NonNull LinearLayout rootView,
      @NonNull ClipImageLayout clipImageLayout, @NonNull NormalPageTitleBinding header) {
    this.rootView = rootView;
    this.clipImageLayout = clipImageLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so root is always the inflated layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // clipImageLayout is checked first; if both views are missing, the message names it rather
      // than header.
      id = R.id.clipImageLayout;
      ClipImageLayout clipImageLayout = rootView.findViewById(id);
      if (clipImageLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      // The cast fails with ClassCastException if the bound tree's root is not a LinearLayout.
      return new ActivityClipImageBinding((LinearLayout) rootView, clipImageLayout, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
