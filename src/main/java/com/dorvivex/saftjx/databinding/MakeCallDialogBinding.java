/*
 * Binds the make_call_dialog layout: a Button named sure and two text views, title and zzPhone,
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which resolves the
 * three ids in order and builds the binding only when all are present, otherwise throwing with the
 * first missing name.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class MakeCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zzPhone;

  private MakeCallDialogBinding(@NonNull LinearLayout rootView, @NonNull Button sure,
      @NonNull TextView title, @NonNull TextView zzPhone) {
    this.rootView = rootView;
    this.sure = sure;
    this.title = title;
    this.zzPhone = zzPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attachToParent true with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.make_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeCallDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.sure;
      // findViewById is generic, so the view under R.id.sure must be a Button or a subclass; a
      // different widget type fails with ClassCastException on this assignment.
      Button sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zzPhone;
      TextView zzPhone = rootView.findViewById(id);
      if (zzPhone == null) {
        break missingId;
      }

      return new MakeCallDialogBinding((LinearLayout) rootView, sure, title, zzPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
