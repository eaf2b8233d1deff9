/*
 * Binds the address step of registration from register_address_fragment: a LinearLayout root with
 * community, editAddress and tiptv text views, an edit ImageView, a locationLl RelativeLayout and
 * a register Button. inflate builds the view tree and hands its root to bind. bind fetches the six
 * children by id and constructs the binding only when all are present; otherwise it throws with
 * the missing id's resource name.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

/**
 * 注册时地址选择
 */
public final class RegisterAddressFragmentBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView community;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final RelativeLayout locationLl;

  @NonNull
  public final Button register;

  @NonNull
  public final TextView tiptv;

  /**
   * Only reachable from bind, which passes a non-null view for every parameter.
   */
  private RegisterAddressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView community, @NonNull ImageView edit, @NonNull TextView editAddress,
      @NonNull RelativeLayout locationLl, @NonNull Button register, @NonNull TextView tiptv) {
    this.rootView = rootView;
    this.community = community;
    this.edit = edit;
    this.editAddress = editAddress;
    this.locationLl = locationLl;
    this.register = register;
    this.tiptv = tiptv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true the inflater would return
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.register_address_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAddressFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Example: if location_ll is absent, community, edit and edit_address are found first, then id
    // is R.id.location_ll, and register and tiptv are never looked up.
    missingId: {
      id = R.id.community;
      TextView community = rootView.findViewById(id);
      if (community == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextView editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.location_ll;
      RelativeLayout locationLl = rootView.findViewById(id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tiptv;
      TextView tiptv = rootView.findViewById(id);
      if (tiptv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RegisterAddressFragmentBinding((LinearLayout) rootView, community, edit,
          editAddress, locationLl, register, tiptv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
