/*
 * Binds the screen_report_popup layout, an RLinearLayout root holding two RTextView children found
 * by the IDs report and screen. inflate builds the tree and hands it to bind, which looks up both
 * children and builds the binding only if neither is missing. Otherwise bind throws a
 * NullPointerException that carries the missing child's resource name.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ScreenReportPopupBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView report;

  @NonNull
  public final RTextView screen;

  private ScreenReportPopupBinding(@NonNull RLinearLayout rootView, @NonNull RTextView report,
      @NonNull RTextView screen) {
    this.rootView = rootView;
    this.report = report;
    this.screen = screen;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReportPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_report_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReportPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // report is checked before screen, so when both are absent the exception names report;
    // whenever the block is left, id holds the ID of the lookup that just failed.
    missingId: {
      id = R.id.report;
      RTextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.screen;
      RTextView screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      // Casts the root to RLinearLayout, so a layout whose root has a different type fails here
      // with ClassCastException.
      return new ScreenReportPopupBinding((RLinearLayout) rootView, report, screen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
