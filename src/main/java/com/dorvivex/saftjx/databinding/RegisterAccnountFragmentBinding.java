/*
 * Holds typed references to the account registration form views and builds them from the
 * register_accnount_fragment layout: a ScrollView root, the code, name, phone, pwd and surePwd
 * ClearEditText fields, the rbsex RadioGroup with rbman and rbwoman, sextv, and the codeBtn and
 * registerNext buttons. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every child id in turn and either builds the binding through the private constructor or
 * throws, naming the first absent view. Callers read the public final fields after inflate or bind
 * returns, and nothing is looked up again later.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.ClearEditText;

/**
 * 注册信息填写
 */
public final class RegisterAccnountFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final Button codeBtn;

  @NonNull
  public final ClearEditText name;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final ClearEditText pwd;

  @NonNull
  public final RadioButton rbman;

  @NonNull
  public final RadioGroup rbsex;

  @NonNull
  public final RadioButton rbwoman;

  @NonNull
  public final Button registerNext;

  @NonNull
  public final TextView sextv;

  @NonNull
  public final ClearEditText surePwd;

  private RegisterAccnountFragmentBinding(@NonNull ScrollView rootView, @NonNull ClearEditText code,
      @NonNull Button codeBtn, @NonNull ClearEditText name, @NonNull ClearEditText phone,
      @NonNull ClearEditText pwd, @NonNull RadioButton rbman, @NonNull RadioGroup rbsex,
      @NonNull RadioButton rbwoman, @NonNull Button registerNext, @NonNull TextView sextv,
      @NonNull ClearEditText surePwd) {
    this.rootView = rootView;
    this.code = code;
    this.codeBtn = codeBtn;
    this.name = name;
    this.phone = phone;
    this.pwd = pwd;
    this.rbman = rbman;
    this.rbsex = rbsex;
    this.rbwoman = rbwoman;
    this.registerNext = registerNext;
    this.sextv = sextv;
    this.surePwd = surePwd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterAccnountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAccnountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is always left false here and done by addView below.
    View root = inflater.inflate(R.layout.register_accnount_fragment, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAccnountFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Example: if only sure_pwd is missing, ten lookups succeed and id is R.id.sure_pwd when the
    // block ends; with several views absent, the fixed order means the earliest one is reported.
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

      id = R.id.name;
      ClearEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.rbman;
      RadioButton rbman = rootView.findViewById(id);
      if (rbman == null) {
        break missingId;
      }

      id = R.id.rbsex;
      RadioGroup rbsex = rootView.findViewById(id);
      if (rbsex == null) {
        break missingId;
      }

      id = R.id.rbwoman;
      RadioButton rbwoman = rootView.findViewById(id);
      if (rbwoman == null) {
        break missingId;
      }

      id = R.id.register_next;
      Button registerNext = rootView.findViewById(id);
      if (registerNext == null) {
        break missingId;
      }

      id = R.id.sextv;
      TextView sextv = rootView.findViewById(id);
      if (sextv == null) {
        break missingId;
      }

      id = R.id.sure_pwd;
      ClearEditText surePwd = rootView.findViewById(id);
      if (surePwd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView, even when every
      // child was found.
      return new RegisterAccnountFragmentBinding((ScrollView) rootView, code, codeBtn, name, phone,
          pwd, rbman, rbsex, rbwoman, registerNext, sextv, surePwd);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/sure_pwd for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
