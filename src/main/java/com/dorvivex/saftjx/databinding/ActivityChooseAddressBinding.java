/*
 * Binds the activity_choose_address layout, a LinearLayout holding an REditText addressTv,
 * RTextViews areaTv and sure, and a title header. bind locates the four ids in order and builds
 * the binding; the inflate overloads create the tree and delegate to bind, so both paths apply the
 * same checks.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityChooseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as REditText, an editable view, even though the name ends in Tv.
   */
  @NonNull
  public final REditText addressTv;

  @NonNull
  public final RTextView areaTv;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView sure;

  private ActivityChooseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull REditText addressTv, @NonNull RTextView areaTv,
      @NonNull NormalPageTitleBinding header, @NonNull RTextView sure) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.header = header;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, supplies layout params; attachment happens separately so the View handed to
    // bind is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The two address views come before header here because lookups follow alphabetical id
      // order.
      id = R.id.address_tv;
      REditText addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.area_tv;
      RTextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested header binding is created only once the included view is known to exist, and
      // before sure is looked up.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new ActivityChooseAddressBinding((LinearLayout) rootView, addressTv, areaTv,
          binding_header, sure);
    }
    // If address_tv is missing, id still equals R.id.address_tv here and none of the later lookups
    // have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
