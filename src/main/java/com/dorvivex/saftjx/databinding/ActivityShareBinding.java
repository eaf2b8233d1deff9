/*
 * Maps the activity_share layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind finds each required child by id and wraps the header child in a
 * NormalPageTitleBinding. The holder is built only when every lookup succeeds, so callers get
 * either a fully populated binding or an exception. After construction nothing changes; callers
 * read the public final views and put getRoot() on screen.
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
import com.ruffian.library.widget.RTextView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final RTextView cache;

  /**
   * A nested binding rather than a View, so the header's own children are reached through it.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView version;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCode,
      @NonNull RTextView cache, @NonNull NormalPageTitleBinding header, @NonNull ImageView topBg,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.cache = cache;
    this.header = header;
    this.topBg = topBg;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is always the layout's own root, which
    // bind expects. A passed parent only supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.bar_code;
      ImageView barCode = rootView.findViewById(id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.cache;
      RTextView cache = rootView.findViewById(id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding headerBinding = NormalPageTitleBinding.bind(header);

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new ActivityShareBinding((ConstraintLayout) rootView, barCode, cache, headerBinding,
          topBg, version);
    }
    // Example: if bar_code is found but cache is not, id still holds R.id.cache, so the message
    // ends with that view's full resource name, of the form package:id/cache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
