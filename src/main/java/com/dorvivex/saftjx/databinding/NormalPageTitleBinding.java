/*
 * Gives typed access to the normal_page_title layout: a RelativeLayout root with a back image, a
 * right-side text and image, and a title text. bind also serves callers that already hold the
 * view, such as MyFragmentBinding wrapping its header.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class NormalPageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;

  private NormalPageTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView rightBtn, @NonNull ImageView rightImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.rightBtn = rightBtn;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below runs when attachToParent is true and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.normal_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalPageTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go back, right_btn, right_image, title; the first null ends the block with id still
    // set to it, so the exception names that view, and when this runs nested under another binding
    // it surfaces through that binding's bind.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a root other than a RelativeLayout gives ClassCastException
      // rather than the missing-view message.
      return new NormalPageTitleBinding((RelativeLayout) rootView, back, rightBtn, rightImage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
