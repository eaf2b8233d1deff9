/*
 * Gives typed access to the gft_item layout, whose whole content is one RTextView. Both inflate
 * overloads end in bind, which casts that root once and stores it as both the private root and the
 * public gftItem field.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class GftItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView gftItem;

  private GftItemBinding(@NonNull RTextView rootView, @NonNull RTextView gftItem) {
    this.rootView = rootView;
    this.gftItem = gftItem;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the new view, not the parent, while the parent still
    // shapes its layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GftItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RTextView gftItem = (RTextView) rootView;

    return new GftItemBinding((RTextView) rootView, gftItem);
  }
}
