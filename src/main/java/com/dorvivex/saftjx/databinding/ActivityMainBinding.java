/*
 * Binds the activity_main layout, whose root is a RelativeLayout, to four typed views, including a
 * BottomNavigationView and an OriginPager. The inflate overloads create the tree and pass it to
 * bind. bind looks up each id in order and builds the binding only when all four exist.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ruffian.library.widget.RTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bnve;

  @NonNull
  public final OriginPager content;

  @NonNull
  public final RTextView networkTip;

  @NonNull
  public final Button pp;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bnve, @NonNull OriginPager content,
      @NonNull RTextView networkTip, @NonNull Button pp) {
    this.rootView = rootView;
    this.bnve = bnve;
    this.content = content;
    this.networkTip = networkTip;
    this.pp = pp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's own root is returned; a non-null parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bnve;
      BottomNavigationView bnve = rootView.findViewById(id);
      if (bnve == null) {
        break missingId;
      }

      id = R.id.content;
      // Another layout also uses the id content, for a TextView. That does not clash, because
      // findViewById searches only this rootView's tree.
      OriginPager content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.network_tip;
      RTextView networkTip = rootView.findViewById(id);
      if (networkTip == null) {
        break missingId;
      }

      id = R.id.pp;
      Button pp = rootView.findViewById(id);
      if (pp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new ActivityMainBinding((RelativeLayout) rootView, bnve, content, networkTip, pp);
    }
    // The failed id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
