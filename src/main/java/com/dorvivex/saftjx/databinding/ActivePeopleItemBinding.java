/*
 * Ties the two child views of the active_people_item layout, an image and a name text, to typed
 * fields. inflate builds the layout and passes the root to bind. bind finds head_img and then name
 * by id, throws naming the first one missing, and wraps the LinearLayout root with both views.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class ActivePeopleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView headImg;

  @NonNull
  public final TextView name;

  /**
   * Private, so both views always come from bind after their null checks.
   */
  private ActivePeopleItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView headImg,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivePeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are ignored without a parent; callers adding it to a list must
    // set layout params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params, which
    // addView keeps; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.active_people_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivePeopleItemBinding bind(@NonNull View rootView) {
    int id;
    // head_img is checked first, so if both views are missing the error names head_img.
    missingId: {
      id = R.id.head_img;
      RImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ActivePeopleItemBinding((LinearLayout) rootView, headImg, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
