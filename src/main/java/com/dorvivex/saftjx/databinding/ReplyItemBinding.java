/*
 * Wraps a reply list item from reply_item: a LinearLayout root holding the commentContent,
 * replyCommentPople and replyPople text views. bind finds the three text views by id, reuses the
 * root itself as replyItem and then builds the binding. A missing text view ends in a
 * NullPointerException that names its id.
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

/**
 * 回复item
 */
public final class ReplyItemBinding implements ViewBinding {
  /**
   * Same object as replyItem, because both come from the one view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView replyCommentPople;

  /**
   * Not looked up by id: it is the root, so it can never be the view reported missing.
   */
  @NonNull
  public final LinearLayout replyItem;

  @NonNull
  public final TextView replyPople;

  private ReplyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView commentContent,
      @NonNull TextView replyCommentPople, @NonNull LinearLayout replyItem,
      @NonNull TextView replyPople) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.replyCommentPople = replyCommentPople;
    this.replyItem = replyItem;
    this.replyPople = replyPople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than the parent, which is the
    // view bind has to search.
    View root = inflater.inflate(R.layout.reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.reply_comment_pople;
      TextView replyCommentPople = rootView.findViewById(id);
      if (replyCommentPople == null) {
        break missingId;
      }

      // The cast runs after two lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here, not the NullPointerException below.
      LinearLayout replyItem = (LinearLayout) rootView;

      // Only three ids can reach the exception message: comment_content, reply_comment_pople or
      // reply_pople.
      id = R.id.reply_pople;
      TextView replyPople = rootView.findViewById(id);
      if (replyPople == null) {
        break missingId;
      }

      return new ReplyItemBinding((LinearLayout) rootView, commentContent, replyCommentPople,
          replyItem, replyPople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
