/*
 * Binds the activity_login layout to six typed fields: two ClearEditText inputs, one Button and
 * three TextViews. The inflate overloads produce the view tree and pass it to bind. bind resolves
 * each id in turn and creates the binding only when all six are found, so every field is non-null
 * afterward.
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
import com.dorvivex.saftjx.widget.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText account;

  @NonNull
  public final TextView forget;

  @NonNull
  public final Button login;

  @NonNull
  public final ClearEditText pwd;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView version;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText account,
      @NonNull TextView forget, @NonNull Button login, @NonNull ClearEditText pwd,
      @NonNull TextView register, @NonNull TextView version) {
    this.rootView = rootView;
    this.account = account;
    this.forget = forget;
    this.login = login;
    this.pwd = pwd;
    this.register = register;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view to the parent itself, so the
    // return value is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out to the error below.
    int id;
    // Keeping id outside the labeled block lets the code after it read the id of the lookup that
    // failed.
    missingId: {
      id = R.id.account;
      // Assigning the generic findViewById result to ClearEditText casts it, so a view with this
      // id but another class throws ClassCastException rather than breaking out.
      ClearEditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = rootView.findViewById(id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pwd;
      ClearEditText pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast needs a LinearLayout root.
      return new ActivityLoginBinding((LinearLayout) rootView, account, forget, login, pwd,
          register, version);
    }
    // The name of the failed id, not its number, goes into the message, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
