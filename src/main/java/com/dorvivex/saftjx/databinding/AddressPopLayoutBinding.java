/*
 * Binds the address_pop_layout layout, a LinearLayout root with a single required TextView, to
 * typed fields. inflate builds the view and passes it to bind. bind returns a binding holding the
 * text view, or throws naming the id when the view cannot be found.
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

public final class AddressPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerText;

  /**
   * Stores the root and the marker text view; bind only calls this after the lookup has succeeded.
   */
  private AddressPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView markerText) {
    this.rootView = rootView;
    this.markerText = markerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.address_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup runs, so on failure the message always names R.id.marker_text.
      id = R.id.marker_text;
      TextView markerText = rootView.findViewById(id);
      if (markerText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new AddressPopLayoutBinding((LinearLayout) rootView, markerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
