/*
 * Binds the activity_unit_manage layout, rooted in a LinearLayout, to its two required children:
 * the dwxx view and the header, which is wrapped as a NormalPageTitleBinding. inflate builds the
 * tree and calls bind, which checks dwxx before header and throws, naming the first id that is
 * absent.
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
import com.ruffian.library.widget.RTextView;

public final class ActivityUnitManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView dwxx;

  @NonNull
  public final NormalPageTitleBinding header;

  private ActivityUnitManageBinding(@NonNull LinearLayout rootView, @NonNull RTextView dwxx,
      @NonNull NormalPageTitleBinding header) {
    this.rootView = rootView;
    this.dwxx = dwxx;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so bind receives the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_unit_manage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dwxx;
      RTextView dwxx = rootView.findViewById(id);
      if (dwxx == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityUnitManageBinding((LinearLayout) rootView, dwxx, binding_header);
    }
    // id holds the lookup that failed, so a missing dwxx is reported even if header is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
