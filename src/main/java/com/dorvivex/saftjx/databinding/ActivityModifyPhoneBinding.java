/*
 * Binds the activity_modify_phone layout to typed fields: the phone and code ClearEditText inputs,
 * the code_btn and modify_phone Buttons, the code_layout LinearLayout and the included title
 * header. inflate always inflates without attaching and, when asked, adds the root to the given
 * parent itself. It then hands that root to bind, which resolves each required id in turn or
 * throws for the first one it cannot find.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.ClearEditText;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final Button codeBtn;

  @NonNull
  public final LinearLayout codeLayout;

  /**
   * A binding object for the included title layout, built from the header view by
   * NormalPageTitleBinding.bind.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final Button modifyPhone;

  @NonNull
  public final ClearEditText phone;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText code,
      @NonNull Button codeBtn, @NonNull LinearLayout codeLayout, @NonNull NormalPageTitleBinding header,
      @NonNull Button modifyPhone, @NonNull ClearEditText phone) {
    this.rootView = rootView;
    this.code = code;
    this.codeBtn = codeBtn;
    this.codeLayout = codeLayout;
    this.header = header;
    this.modifyPhone = modifyPhone;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value, since LayoutInflater would
    // otherwise return the parent. The parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Leaving this block through break bypasses construction and falls into the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.code;
      ClearEditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_btn;
      Button codeBtn = rootView.findViewById(id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.modify_phone;
      Button modifyPhone = rootView.findViewById(id);
      if (modifyPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      ClearEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // Succeeds only when the root view is a LinearLayout, and any other type throws a
      // ClassCastException here.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, code, codeBtn, codeLayout,
          binding_header, modifyPhone, phone);
    }
    // If code is present but code_btn is not, id still holds R.id.code_btn when the block is left,
    // so the message ends in ":id/code_btn" and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
