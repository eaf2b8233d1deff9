/*
 * Gives typed access to the progress_dialog_fragment layout: a ProgressBar pb and two TextViews,
 * progress and topMsg, under a RelativeLayout root. bind checks pb, progress and top_msg in that
 * order and reports the first one that findViewById cannot reach. inflate feeds its freshly built
 * tree into the same check.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class ProgressDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView topMsg;

  private ProgressDialogFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView progress, @NonNull TextView topMsg) {
    this.rootView = rootView;
    this.pb = pb;
    this.progress = progress;
    this.topMsg = topMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent means addView is called on parent here, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.progress_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.top_msg;
      TextView topMsg = rootView.findViewById(id);
      if (topMsg == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so each ID may sit at any depth.
      // Only the root has to be a RelativeLayout for this cast to pass.
      return new ProgressDialogFragmentBinding((RelativeLayout) rootView, pb, progress, topMsg);
    }
    // id still holds the failed lookup, e.g. "com.dorvivex.saftjx:id/top_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
