/*
 * Maps the activity_tg_detail layout to typed fields. inflate builds the view tree and hands its
 * LinearLayout root to bind. bind finds seven required children in a fixed order and converts the
 * header into a NormalPageTitleBinding. Only then does it construct the holder. Callers fill the
 * text views and the RImageView through the public fields; the holder stores references only and
 * has no mutable state.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class ActivityTgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView div;

  /**
   * Holds the header's nested binding rather than the header View.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RImageView newPic;

  @NonNull
  public final TextView pubTime;

  @NonNull
  public final TextView titleText;

  private ActivityTgDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView content, @NonNull TextView div, @NonNull NormalPageTitleBinding header,
      @NonNull RImageView newPic, @NonNull TextView pubTime, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.author = author;
    this.content = content;
    this.div = div;
    this.header = header;
    this.newPic = newPic;
    this.pubTime = pubTime;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not the parent, for bind to
    // cast and search.
    View root = inflater.inflate(R.layout.activity_tg_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTgDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.div;
      // The generic findViewById result is checked against TextView on assignment, so a different
      // view type under this id throws ClassCastException instead of reaching the missing-view
      // error.
      TextView div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Bound before newPic, pubTime and title_text are checked, so an exception from this call
      // hides any later missing view.
      NormalPageTitleBinding headerBinding = NormalPageTitleBinding.bind(header);

      id = R.id.newPic;
      RImageView newPic = rootView.findViewById(id);
      if (newPic == null) {
        break missingId;
      }

      id = R.id.pubTime;
      TextView pubTime = rootView.findViewById(id);
      if (pubTime == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // lookups succeeded.
      return new ActivityTgDetailBinding((LinearLayout) rootView, author, content, div,
          headerBinding, newPic, pubTime, titleText);
    }
    // Example: if author, content, div and header exist but newPic does not, id is R.id.newPic,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
