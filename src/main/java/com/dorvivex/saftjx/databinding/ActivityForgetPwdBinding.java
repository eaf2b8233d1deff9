/*
 * Gives typed access to the nine named children of the activity_forget_pwd layout and its
 * LinearLayout root. The inflate overloads create the tree and defer to bind. bind searches each
 * id in a fixed order, wraps the header child in a NormalPageTitleBinding, and calls the private
 * constructor only once every child is found. The first absent id becomes a NullPointerException
 * instead of a binding.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final Button codeBtn;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final Button confim;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final ClearEditText pwd;

  @NonNull
  public final ClearEditText pwdConfim;

  @NonNull
  public final Button resetPwd;

  /**
   * Parameters are positional: four share the ClearEditText type and three share Button. The order
   * must therefore stay in step with the call at the end of bind, because a mismatch would still
   * compile.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText code,
      @NonNull Button codeBtn, @NonNull LinearLayout codeLayout, @NonNull Button confim,
      @NonNull NormalPageTitleBinding header, @NonNull ClearEditText phone,
      @NonNull ClearEditText pwd, @NonNull ClearEditText pwdConfim, @NonNull Button resetPwd) {
    this.rootView = rootView;
    this.code = code;
    this.codeBtn = codeBtn;
    this.codeLayout = codeLayout;
    this.confim = confim;
    this.header = header;
    this.phone = phone;
    this.pwd = pwd;
    this.pwdConfim = pwdConfim;
    this.resetPwd = resetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.code;
      // The generic findViewById result is cast to ClearEditText here, so a view with this id of
      // another type throws ClassCastException before the null check.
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

      id = R.id.confim;
      Button confim = rootView.findViewById(id);
      if (confim == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.phone;
      ClearEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pwd;
      ClearEditText pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd_confim;
      ClearEditText pwdConfim = rootView.findViewById(id);
      if (pwdConfim == null) {
        break missingId;
      }

      id = R.id.reset_pwd;
      Button resetPwd = rootView.findViewById(id);
      if (resetPwd == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, and the cast requires the bound root to be a
      // LinearLayout. Example: a tree missing pwd_confim passes the first seven lookups and exits
      // at the eighth, so reset_pwd is never searched.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, code, codeBtn, codeLayout,
          confim, binding_header, phone, pwd, pwdConfim, resetPwd);
    }
    // The message carries the full resource name, for example com.dorvivex.saftjx:id/pwd_confim.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on every break out of the block, because the success path returns inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
