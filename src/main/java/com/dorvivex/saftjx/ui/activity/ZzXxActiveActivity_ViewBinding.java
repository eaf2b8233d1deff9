/*
 * Binds six views of the activity's window, among them a tab strip and a view pager, into fields
 * of its activity and clears them on unbind, which may run only once.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.widget.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ZzXxActiveActivity_ViewBinding implements Unbinder {
  private ZzXxActiveActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity when
   * this runs.
   */
  public ZzXxActiveActivity_ViewBinding(ZzXxActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZzXxActiveActivity_ViewBinding(ZzXxActiveActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, so all six views
    // must be in the layout.
    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.report_tab = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.report_tab, "field 'report_tab'", SmartTabLayout.class);
    target.report_viewpager = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.report_viewpager, "field 'report_viewpager'", ViewPager.class);
    target.location_tv = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.location_tv, "field 'location_tv'", TextView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    ZzXxActiveActivity target = this.target;
    // A second unbind call throws here because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.report_tab = null;
    target.report_viewpager = null;
    target.location_tv = null;
    target.search_edit = null;
  }
}
