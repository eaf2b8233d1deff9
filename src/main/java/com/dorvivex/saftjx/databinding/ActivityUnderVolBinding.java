/*
 * Holds direct references to the views of the activity_under_vol layout, so callers reach them
 * without searching by id each time. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up each required child once and either returns a filled
 * instance or throws, naming the first id it could not find. The header child is wrapped in its
 * own NormalPageTitleBinding rather than kept as a raw view, and every field is final and set only
 * by the private constructor.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityUnderVolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView locationTv;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  @NonNull
  public final REditText searchEdit;

  @NonNull
  public final ConstraintLayout searchTop;

  @NonNull
  public final RTextView unit;

  private ActivityUnderVolBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull RTextView locationTv,
      @NonNull SmartTabLayout reportTab, @NonNull OriginPager reportViewpager,
      @NonNull REditText searchEdit, @NonNull ConstraintLayout searchTop,
      @NonNull RTextView unit) {
    this.rootView = rootView;
    this.header = header;
    this.locationTv = locationTv;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
    this.searchEdit = searchEdit;
    this.searchTop = searchTop;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderVolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it returns the parent instead
    // of the inflated root, and bind needs the root; passing the parent still lets it supply
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_under_vol, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderVolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to NormalPageTitleBinding.bind, so the
      // field holds that nested binding and not the view itself.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.location_tv;
      RTextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.report_tab;
      SmartTabLayout reportTab = rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      id = R.id.report_viewpager;
      OriginPager reportViewpager = rootView.findViewById(id);
      if (reportViewpager == null) {
        break missingId;
      }

      id = R.id.search_edit;
      REditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_top;
      ConstraintLayout searchTop = rootView.findViewById(id);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.unit;
      RTextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new ActivityUnderVolBinding((ConstraintLayout) rootView, binding_header, locationTv,
          reportTab, reportViewpager, searchEdit, searchTop, unit);
    }
    // Every break lands here with id still holding the lookup that failed; a missing report_tab,
    // for example, puts that id's full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
