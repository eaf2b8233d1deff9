/*
 * Fills a screen's back button, title, tab strip and ViewPager fields by id, and clears them on
 * unbind. The one-argument constructor searches the window decor view, so the layout must already
 * be set. A second unbind throws.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.widget.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ZzBjActiveActivity_ViewBinding implements Unbinder {
  private ZzBjActiveActivity target;

  public ZzBjActiveActivity_ViewBinding(ZzBjActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZzBjActiveActivity_ViewBinding(ZzBjActiveActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The tab strip and the pager are only looked up here; this class does not link them to each
    // other.
    target.report_tab = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.report_tab, "field 'report_tab'", SmartTabLayout.class);
    target.report_viewpager = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.report_viewpager, "field 'report_viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZzBjActiveActivity target = this.target;
    // The guard works because target is set to null before the fields, so a second unbind finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.report_tab = null;
    target.report_viewpager = null;
  }
}
