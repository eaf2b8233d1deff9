/*
 * Maps the activity_sub_unit layout to typed fields. inflate builds the tree and hands its root to
 * bind. bind resolves seven required children in a fixed order and stops at the first absent one.
 * The header view is wrapped in a NormalPageTitleBinding as soon as it is found. The holder is
 * created only after the last lookup, so a returned binding never has a null field.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivitySubUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RTextView emptyTip;

  /**
   * A nested binding for the header child, giving typed access to the header's own views.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final RTextView unitLevel;

  private ActivitySubUnitBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content,
      @NonNull RTextView emptyTip, @NonNull NormalPageTitleBinding header,
      @NonNull RecyclerView recycler, @NonNull REditText searchEdit, @NonNull RTextView sure,
      @NonNull RTextView unitLevel) {
    this.rootView = rootView;
    this.content = content;
    this.emptyTip = emptyTip;
    this.header = header;
    this.recycler = recycler;
    this.searchEdit = searchEdit;
    this.sure = sure;
    this.unitLevel = unitLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout root for bind; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sub_unit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubUnitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyTip;
      RTextView emptyTip = rootView.findViewById(id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups run. If NormalPageTitleBinding.bind
      // throws, the views after header are never checked, and the exception comes from that call
      // instead of this method's message.
      NormalPageTitleBinding headerBinding = NormalPageTitleBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_edit;
      REditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.unit_level;
      RTextView unitLevel = rootView.findViewById(id);
      if (unitLevel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // though every child was found.
      return new ActivitySubUnitBinding((LinearLayout) rootView, content, emptyTip, headerBinding,
          recycler, searchEdit, sure, unitLevel);
    }
    // Example: if only unit_level is absent, the six earlier lookups pass and id holds
    // R.id.unit_level, so the message reads "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
