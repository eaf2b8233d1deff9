/*
 * Binds six views of UnitErrorActiveActivity's layout to its fields by id, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches a given root. unbind may run once, and a second call throws IllegalStateException.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class UnitErrorActiveActivity_ViewBinding implements Unbinder {
  private UnitErrorActiveActivity target;

  public UnitErrorActiveActivity_ViewBinding(UnitErrorActiveActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UnitErrorActiveActivity_ViewBinding(UnitErrorActiveActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the quoted field name
    // labels that failure.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.report_tab = Utils.findRequiredViewAsType(source, R.id.report_tab, "field 'report_tab'", SmartTabLayout.class);
    target.report_viewpager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'report_viewpager'", ViewPager.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    UnitErrorActiveActivity target = this.target;
    // Calling unbind again after the target is cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these view references.
    target.back = null;
    target.title = null;
    target.report_tab = null;
    target.report_viewpager = null;
    target.location_tv = null;
    target.search_edit = null;
  }
}
