/*
 * Wraps the public_cityhot_header_padding_blank layout, a bare RelativeLayout with no bound
 * children, so the binding only carries its root. inflate and bind both end in the same
 * constructor.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class PublicCityhotHeaderPaddingBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PublicCityhotHeaderPaddingBlankBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCityhotHeaderPaddingBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCityhotHeaderPaddingBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added by addView here
    // and not by the inflater.
    View root = inflater.inflate(R.layout.public_cityhot_header_padding_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCityhotHeaderPaddingBlankBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. Past it, a root of another type fails the RelativeLayout
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublicCityhotHeaderPaddingBlankBinding((RelativeLayout) rootView);
  }
}
