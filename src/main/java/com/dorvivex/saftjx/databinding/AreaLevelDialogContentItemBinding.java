/*
 * Binds the area_level_dialog_content_item layout, whose LinearLayout root doubles as the item
 * field, plus one styled text view. inflate builds the view and passes it to bind. bind returns a
 * binding when the text view is found and otherwise throws naming its id.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class AreaLevelDialogContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by casting, not by looking it up by id.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final RTextView name;

  private AreaLevelDialogContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull RTextView name) {
    this.rootView = rootView;
    this.item = item;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaLevelDialogContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaLevelDialogContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false while inflating, and is done by hand below only when attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.area_level_dialog_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaLevelDialogContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is assigned before this cast. A non-LinearLayout root fails here with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.name;
      RTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new AreaLevelDialogContentItemBinding((LinearLayout) rootView, item, name);
    }
    // Only R.id.name can reach this point, so the message always ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
