/*
 * Binds the activity_search_miens layout, whose root is a ScrollView, exposing its title bar,
 * input field, two RecyclerViews and several text views through typed fields. The inflate
 * overloads build the tree and hand it to bind, which looks each required child up by id in a
 * fixed order and stops at the first one absent. The scroll field is the root itself rather than a
 * child found by id, and the title bar is wrapped in its own NormalPageTitleBinding.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivitySearchMiensBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final REditText input;

  @NonNull
  public final TextView myactive;

  @NonNull
  public final TextView myunit;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final TextView reset;

  /**
   * The same object as rootView and getRoot(); bind assigns it from the root cast, not from an id
   * lookup.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ImageView sorhIcon;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView under;

  /**
   * Parameters are assigned by position, and six of them are TextView, so swapping two in the call
   * would still compile yet attach fields to the wrong widgets.
   */
  private ActivitySearchMiensBinding(@NonNull ScrollView rootView,
      @NonNull NormalPageTitleBinding header, @NonNull REditText input, @NonNull TextView myactive,
      @NonNull TextView myunit, @NonNull RecyclerView recyclerSearch,
      @NonNull RecyclerView recyclerType, @NonNull TextView reset, @NonNull ScrollView scroll,
      @NonNull RelativeLayout searchLayout, @NonNull TextView searchTv,
      @NonNull ImageView sorhIcon, @NonNull RTextView sure, @NonNull TextView typeTv,
      @NonNull TextView under) {
    this.rootView = rootView;
    this.header = header;
    this.input = input;
    this.myactive = myactive;
    this.myunit = myunit;
    this.recyclerSearch = recyclerSearch;
    this.recyclerType = recyclerType;
    this.reset = reset;
    this.scroll = scroll;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
    this.sorhIcon = sorhIcon;
    this.sure = sure;
    this.typeTv = typeTv;
    this.under = under;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMiensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies LayoutParams for the root; attachToParent true with a null parent
   * throws NullPointerException from addView.
   */
  @NonNull
  public static ActivitySearchMiensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_miens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMiensBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the later lookups, so this header binding exists even if bind goes on to
      // throw for a view further down the list.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.input;
      REditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.myactive;
      TextView myactive = rootView.findViewById(id);
      if (myactive == null) {
        break missingId;
      }

      id = R.id.myunit;
      TextView myunit = rootView.findViewById(id);
      if (myunit == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = rootView.findViewById(id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = rootView.findViewById(id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // The root is cast to ScrollView between the reset and search_layout lookups. If the root is
      // some other type, a ClassCastException is thrown here, after the first six lookups have
      // succeeded and before the rest are checked.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.sorh_icon;
      ImageView sorhIcon = rootView.findViewById(id);
      if (sorhIcon == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.under;
      TextView under = rootView.findViewById(id);
      if (under == null) {
        break missingId;
      }

      // Casts the root again; the result is the same object already held in scroll, so both fields
      // point at one view.
      return new ActivitySearchMiensBinding((ScrollView) rootView, binding_header, input, myactive,
          myunit, recyclerSearch, recyclerType, reset, scroll, searchLayout, searchTv, sorhIcon,
          sure, typeTv, under);
    }
    // id is the last id tried. For example, "com.dorvivex.saftjx:id/sure" is reported when the sure
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix and resource name are joined with String.concat, giving one message that names
    // the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
