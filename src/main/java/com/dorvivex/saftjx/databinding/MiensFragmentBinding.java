/*
 * Binds the miens_fragment layout: an included header exposed as its own NormalPageTitleBinding, a
 * SmartTabLayout and an OriginPager under a RelativeLayout root. inflate builds the tree and bind
 * resolves the three ids in order, handing the header view to NormalPageTitleBinding.bind before
 * continuing. Every field is set once, in the private constructor.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.OriginPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class MiensFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final SmartTabLayout reportTab;

  @NonNull
  public final OriginPager reportViewpager;

  private MiensFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull SmartTabLayout reportTab,
      @NonNull OriginPager reportViewpager) {
    this.rootView = rootView;
    this.header = header;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiensFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiensFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.miens_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiensFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The included view is bound by its own binding class; if that call throws, the exception
      // leaves this method directly instead of going through the missingId break.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.report_tab;
      // findViewById's result is cast on assignment, so the view under R.id.report_tab must be a
      // SmartTabLayout or a subclass.
      SmartTabLayout reportTab = rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      id = R.id.report_viewpager;
      OriginPager reportViewpager = rootView.findViewById(id);
      if (reportViewpager == null) {
        break missingId;
      }

      return new MiensFragmentBinding((RelativeLayout) rootView, binding_header, reportTab,
          reportViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
