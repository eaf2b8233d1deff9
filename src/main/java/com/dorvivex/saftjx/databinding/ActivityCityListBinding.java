/*
 * Wraps the activity_city_list layout: a ListView cityList, a LetterListView and a title header
 * under a LinearLayout root. inflate produces the tree and bind resolves city_list, header and
 * letter, either throwing with the first absent id's name or returning a binding with all three
 * fields set.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.LetterListView;

public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cityList;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LetterListView letter;

  private ActivityCityListBinding(@NonNull LinearLayout rootView, @NonNull ListView cityList,
      @NonNull NormalPageTitleBinding header, @NonNull LetterListView letter) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.header = header;
    this.letter = letter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, since nothing
      // guards this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.city_list;
      ListView cityList = rootView.findViewById(id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // header is the only lookup that produces a nested binding rather than storing the found
      // view directly.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.letter;
      LetterListView letter = rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast assumes the layout root is
      // a LinearLayout.
      return new ActivityCityListBinding((LinearLayout) rootView, cityList, binding_header, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
