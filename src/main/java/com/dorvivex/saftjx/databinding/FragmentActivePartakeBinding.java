/*
 * Binds the fragment_active_partake layout: a LinearLayout root with one required ImageView,
 * barcode. inflate creates the tree and passes it to bind. bind checks that barcode exists and
 * throws a NullPointerException carrying its resource name if it does not.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class FragmentActivePartakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcode;

  private FragmentActivePartakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcode) {
    this.rootView = rootView;
    this.barcode = barcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivePartakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivePartakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent.
    // Attaching is done by hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_partake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivePartakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always reports barcode's id.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      // The root cast runs only after barcode was found. A root other than a LinearLayout throws
      // ClassCastException.
      return new FragmentActivePartakeBinding((LinearLayout) rootView, barcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
