/*
 * Gives typed access to the my_comment_item layout: two text views, an RImageView and the root
 * LinearLayout. Both inflate overloads pass through bind, which resolves content, desc and logoUrl
 * in that order and throws on the first one missing, so a built instance has no null child.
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

public final class MyCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RImageView logoUrl;

  @NonNull
  public final LinearLayout myCommentItem;

  private MyCommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView desc, @NonNull RImageView logoUrl, @NonNull LinearLayout myCommentItem) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.logoUrl = logoUrl;
    this.myCommentItem = myCommentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params from that parent; the
    // addView runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.my_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logoUrl;
      RImageView logoUrl = rootView.findViewById(id);
      if (logoUrl == null) {
        break missingId;
      }

      // myCommentItem is the root itself, not a child lookup, so this cast throws
      // ClassCastException unless the layout's root is a LinearLayout.
      LinearLayout myCommentItem = (LinearLayout) rootView;

      return new MyCommentItemBinding((LinearLayout) rootView, content, desc, logoUrl,
          myCommentItem);
    }
    // Reached only through a break, when id holds the resource id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
