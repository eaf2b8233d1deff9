/*
 * Holds typed references to the text views of one comment row, rooted at a ConstraintLayout.
 * inflate builds the row from its layout resource and passes it to bind. bind finds five required
 * text views by id in a fixed order and throws, naming the first missing id, if any lookup returns
 * null. The row root is exposed twice, as getRoot and as commentItem.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ConstraintLayout commentItem;

  @NonNull
  public final TextView commentPople;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView hfText;

  @NonNull
  public final TextView replyCommentPople;

  private CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentContent, @NonNull ConstraintLayout commentItem,
      @NonNull TextView commentPople, @NonNull TextView commentTime, @NonNull TextView hfText,
      @NonNull TextView replyCommentPople) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentItem = commentItem;
    this.commentPople = commentPople;
    this.commentTime = commentTime;
    this.hfText = hfText;
    this.replyCommentPople = replyCommentPople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params from the resource are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done separately by addView so that bind receives
    // the row root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment_content;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type, so a view with this id but another class fails with ClassCastException, not the
      // missing-view error.
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      // commentItem is the root itself, so no lookup is made and id is left unchanged; the
      // missing-view message can never name this entry.
      ConstraintLayout commentItem = (ConstraintLayout) rootView;

      id = R.id.comment_pople;
      TextView commentPople = rootView.findViewById(id);
      if (commentPople == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.hf_text;
      TextView hfText = rootView.findViewById(id);
      if (hfText == null) {
        break missingId;
      }

      id = R.id.reply_comment_pople;
      TextView replyCommentPople = rootView.findViewById(id);
      if (replyCommentPople == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; five of them are TextViews,
      // so swapping two would still compile but bind the wrong views.
      return new CommentItemBinding((ConstraintLayout) rootView, commentContent, commentItem,
          commentPople, commentTime, hfText, replyCommentPople);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
