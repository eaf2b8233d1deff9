/*
 * Binds the activity_operation layout, whose root is a LinearLayout, to four children: the title
 * bar as a NormalPageTitleBinding, one TextView and two RTextViews. inflate builds the tree and
 * passes the root to bind. bind resolves the ids in order and throws NullPointerException naming
 * the first one absent.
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
import com.ruffian.library.widget.RTextView;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView jj;

  @NonNull
  public final TextView title;

  @NonNull
  public final RTextView zn;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityOperationBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull RTextView jj, @NonNull TextView title,
      @NonNull RTextView zn) {
    this.rootView = rootView;
    this.header = header;
    this.jj = jj;
    this.title = title;
    this.zn = zn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that bind gets the layout root. addView attaches it when requested
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    int id;
    // The order is header, jj, title, zn. id is set before each lookup, so a break leaves it at
    // the first missing view.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.jj;
      RTextView jj = (RTextView) rootView.findViewById(id);
      if (jj == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zn;
      RTextView zn = (RTextView) rootView.findViewById(id);
      if (zn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityOperationBinding((LinearLayout) rootView, binding_header, jj, title, zn);
    }
    // For example, if both title and zn are missing, the break comes at title, so R.id.title is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
