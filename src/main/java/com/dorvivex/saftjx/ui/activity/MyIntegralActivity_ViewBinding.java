/*
 * Looks up the views that a MyIntegralActivity shows and assigns them to its fields, then nulls
 * the same fields when unbind is called. The lookups cover header controls, a RecyclerView inside
 * a NestedScrollView, a SmartRefreshLayout, several counter text views, and layouts typed as
 * RLinearLayout or LinearLayout. The one-argument constructor searches the window's decor view,
 * and the two-argument constructor does the work in the tree it is given. A second unbind call
 * throws.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    // time_recycler and nested use the support-library RecyclerView and NestedScrollView, so the
    // layout must declare those same classes or the type check fails.
    target.time_recycler = Utils.findRequiredViewAsType(source, R.id.time_recycler, "field 'time_recycler'", RecyclerView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.wdjf = Utils.findRequiredViewAsType(source, R.id.wdjf, "field 'wdjf'", TextView.class);
    target.sbwt = Utils.findRequiredViewAsType(source, R.id.sbwt, "field 'sbwt'", TextView.class);
    target.cyhd = Utils.findRequiredViewAsType(source, R.id.cyhd, "field 'cyhd'", TextView.class);
    target.sqpm = Utils.findRequiredViewAsType(source, R.id.sqpm, "field 'sqpm'", TextView.class);
    target.dwpm = Utils.findRequiredViewAsType(source, R.id.dwpm, "field 'dwpm'", TextView.class);
    target.xhpm = Utils.findRequiredViewAsType(source, R.id.xhpm, "field 'xhpm'", TextView.class);
    // The refresh container must be a SmartRefreshLayout in the layout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    // sqpm_layout and unit_rank_layout must be plain LinearLayouts. The three layouts after them
    // must be RLinearLayout instances.
    target.sqpm_layout = Utils.findRequiredViewAsType(source, R.id.sqpm_layout, "field 'sqpm_layout'", LinearLayout.class);
    target.unit_rank_layout = Utils.findRequiredViewAsType(source, R.id.unit_rank_layout, "field 'unit_rank_layout'", LinearLayout.class);
    target.report_layout = Utils.findRequiredViewAsType(source, R.id.report_layout, "field 'report_layout'", RLinearLayout.class);
    target.ypf_layout = Utils.findRequiredViewAsType(source, R.id.ypf_layout, "field 'ypf_layout'", RLinearLayout.class);
    target.wdjf_layout = Utils.findRequiredViewAsType(source, R.id.wdjf_layout, "field 'wdjf_layout'", RLinearLayout.class);
    target.page_head = Utils.findRequiredViewAsType(source, R.id.page_head, "field 'page_head'", LinearLayout.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // stars is bound as a LinearLayout container rather than a single view.
    target.stars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'stars'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Only the first unbind call passes this check, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all twenty-two view references set in the constructor.
    target.back = null;
    target.title = null;
    target.right_btn = null;
    target.time_recycler = null;
    target.nested = null;
    target.wdjf = null;
    target.sbwt = null;
    target.cyhd = null;
    target.sqpm = null;
    target.dwpm = null;
    target.xhpm = null;
    target.refresh = null;
    target.logo = null;
    target.rule = null;
    target.sqpm_layout = null;
    target.unit_rank_layout = null;
    target.report_layout = null;
    target.ypf_layout = null;
    target.wdjf_layout = null;
    target.page_head = null;
    target.level = null;
    target.stars = null;
  }
}
