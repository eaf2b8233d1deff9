/*
 * Wraps the img_item layout, whose root is one RImageView, exposing it as itemImg. Inflation leads
 * to bind, which rejects null, then casts the root and keeps it as both root and itemImg.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class ImgItemBinding implements ViewBinding {
  @NonNull
  private final RImageView rootView;

  @NonNull
  public final RImageView itemImg;

  private ImgItemBinding(@NonNull RImageView rootView, @NonNull RImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public RImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the result is the RImageView itself, which bind needs; attaching is
    // then done by addView, so parent must be set when attachToParent is true.
    View root = inflater.inflate(R.layout.img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RImageView itemImg = (RImageView) rootView;

    return new ImgItemBinding((RImageView) rootView, itemImg);
  }
}
