/*
 * Holds typed references to the views of the register layout: a fragment container and an included
 * page-title header. Callers get an instance from either inflate overload or from bind on an
 * existing view tree. Both inflate overloads end in bind, which finds each required view once and
 * throws if one is absent, so a returned instance has every field set.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final NormalPageTitleBinding header;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView content, @NonNull NormalPageTitleBinding header) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is given, so the parent still
    // supplies layout params. It is added afterwards by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FragmentContainerView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout, so its own binding is built from the found view instead
      // of keeping the raw view.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      return new ActivityRegisterBinding((LinearLayout) rootView, content, binding_header);
    }
    // Here id still holds the ID looked up last, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
