/*
 * Binds the switch_video_dialog layout, a LinearLayout root containing a ListView with ID
 * switch_dialog_list. inflate builds the tree and passes its root to bind, which finds the list
 * and builds the binding. If the list is absent, bind throws a NullPointerException with the
 * list's resource name.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class SwitchVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView switchDialogList;

  private SwitchVideoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView switchDialogList) {
    this.rootView = rootView;
    this.switchDialogList = switchDialogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the LinearLayout root rather than
    // parent; attaching it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchVideoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.switch_dialog_list;
      ListView switchDialogList = rootView.findViewById(id);
      if (switchDialogList == null) {
        break missingId;
      }

      // Because of the cast to LinearLayout, a different root type fails with ClassCastException
      // even when the list exists.
      return new SwitchVideoDialogBinding((LinearLayout) rootView, switchDialogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
