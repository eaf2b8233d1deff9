/*
 * Maps the activity_suggest layout to typed fields: a ConstraintLayout holding text labels, two
 * REditText inputs, two RTextViews and a header. inflate creates the tree and passes its root to
 * bind. bind finds all eight required children in a fixed order and wraps the header in a
 * NormalPageTitleBinding. It throws on the first absent id, so callers receive either a fully
 * populated holder or an exception.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivitySuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final REditText editContent;

  @NonNull
  public final REditText email;

  /**
   * Holds the header's NormalPageTitleBinding, not the header View itself.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final TextView mailTitle;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final RTextView type;

  @NonNull
  public final TextView typeTitle;

  private ActivitySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull REditText editContent, @NonNull REditText email,
      @NonNull NormalPageTitleBinding header, @NonNull TextView mailTitle, @NonNull RTextView sure,
      @NonNull RTextView type, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.editContent = editContent;
    this.email = email;
    this.header = header;
    this.mailTitle = mailTitle;
    this.sure = sure;
    this.type = type;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false keeps the
    // parent from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching,
    // if requested, happens just below.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.content_title;
      // findViewById's generic result is checked against TextView on assignment, so a view of
      // another type under this id throws ClassCastException, not the missing-view error.
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.edit_content;
      REditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.email;
      REditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its NormalPageTitleBinding is stored.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding headerBinding = NormalPageTitleBinding.bind(header);

      id = R.id.mail_title;
      TextView mailTitle = rootView.findViewById(id);
      if (mailTitle == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.type;
      RTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException at
      // this point.
      return new ActivitySuggestBinding((ConstraintLayout) rootView, contentTitle, editContent,
          email, headerBinding, mailTitle, sure, type, typeTitle);
    }
    // Example: with email missing, the lookup stops after content_title and edit_content with id
    // equal to R.id.email. Later ids are never tried, so only the first absent view is reported
    // even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
