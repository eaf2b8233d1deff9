/*
 * Binds the activity_intergral_rule layout, whose only required child is the view with id header,
 * wrapped in a NormalPageTitleBinding. Each inflate overload builds the tree and passes it to
 * bind, which checks that one id, builds the nested binding, then builds the outer one.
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

public final class ActivityIntergralRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  private ActivityIntergralRuleBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntergralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntergralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent afterward, so the method returns
    // this layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_intergral_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntergralRuleBinding bind(@NonNull View rootView) {
    // The header view is required; if it is missing, break out to the error below.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityIntergralRuleBinding((LinearLayout) rootView, binding_header);
    }
    // Only one lookup runs, so an error here always names the header id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
