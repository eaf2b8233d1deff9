/*
 * Binds the public_cityhot_item layout, whose RelativeLayout root holds a ListBackground
 * RelativeLayout, an alpha TextView and a text TextView. bind looks up ListBackground, alpha and
 * public_cityhot_item_textview in turn, throwing with the first missing ID, and maps the root
 * itself to the publicCityhotItem field. inflate only builds the tree and passes it to bind.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class PublicCityhotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ListBackground;

  @NonNull
  public final TextView alpha;

  /**
   * Refers to the same view as rootView and getRoot(), since the root carries this item's ID.
   */
  @NonNull
  public final RelativeLayout publicCityhotItem;

  @NonNull
  public final TextView publicCityhotItemTextview;

  private PublicCityhotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ListBackground, @NonNull TextView alpha,
      @NonNull RelativeLayout publicCityhotItem, @NonNull TextView publicCityhotItemTextview) {
    this.rootView = rootView;
    this.ListBackground = ListBackground;
    this.alpha = alpha;
    this.publicCityhotItem = publicCityhotItem;
    this.publicCityhotItemTextview = publicCityhotItemTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCityhotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCityhotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, which keeps attaching under this method's
    // control. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.public_cityhot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCityhotItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ListBackground;
      RelativeLayout ListBackground = rootView.findViewById(id);
      if (ListBackground == null) {
        break missingId;
      }

      id = R.id.alpha;
      TextView alpha = rootView.findViewById(id);
      if (alpha == null) {
        break missingId;
      }

      // Taken from the root without findViewById, so it cannot be missing. If the root is not a
      // RelativeLayout, this cast throws ClassCastException, but only after ListBackground and
      // alpha were found.
      RelativeLayout publicCityhotItem = (RelativeLayout) rootView;

      id = R.id.public_cityhot_item_textview;
      TextView publicCityhotItemTextview = rootView.findViewById(id);
      if (publicCityhotItemTextview == null) {
        break missingId;
      }

      return new PublicCityhotItemBinding((RelativeLayout) rootView, ListBackground, alpha,
          publicCityhotItem, publicCityhotItemTextview);
    }
    // id holds the failed lookup, e.g. "com.dorvivex.saftjx:id/alpha".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
