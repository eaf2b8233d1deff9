/*
 * Binds VolunteerActiveActivity's title, back image, right-side button and image, and tab strip
 * with its ViewPager into the activity's fields, then clears them in unbind. The one-argument
 * constructor searches the activity's decor view. Each lookup throws if its id is missing or has
 * the wrong type, and unbind throws if it is called twice.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class VolunteerActiveActivity_ViewBinding implements Unbinder {
  private VolunteerActiveActivity target;

  public VolunteerActiveActivity_ViewBinding(VolunteerActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerActiveActivity_ViewBinding(VolunteerActiveActivity target, View source) {
    this.target = target;

    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    // The back field comes from the report_back id.
    target.back = Utils.findRequiredViewAsType(source, R.id.report_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.report_tab = Utils.findRequiredViewAsType(source, R.id.report_tab, "field 'report_tab'", SmartTabLayout.class);
    target.report_viewpager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'report_viewpager'", ViewPager.class);
    target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    VolunteerActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.right_btn = null;
    target.back = null;
    target.title = null;
    target.report_tab = null;
    target.report_viewpager = null;
    target.right_image = null;
  }
}
