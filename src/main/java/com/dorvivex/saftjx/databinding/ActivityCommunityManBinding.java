/*
 * Binds the activity_community_man layout, whose LinearLayout root holds a title header and one
 * RTextView with id mjhwgz. inflate creates the tree and passes it to bind, which returns a
 * binding only when both views are found and otherwise throws with the missing id's resource name.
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

public final class ActivityCommunityManBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView mjhwgz;

  private ActivityCommunityManBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull RTextView mjhwgz) {
    this.rootView = rootView;
    this.header = header;
    this.mjhwgz = mjhwgz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only dereferenced when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityManBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      // Checked after header, so a layout missing both reports header.
      id = R.id.mjhwgz;
      RTextView mjhwgz = rootView.findViewById(id);
      if (mjhwgz == null) {
        break missingId;
      }

      return new ActivityCommunityManBinding((LinearLayout) rootView, binding_header, mjhwgz);
    }
    // Resolving the name needs the view's Resources; an id absent from them makes getResourceName
    // throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
