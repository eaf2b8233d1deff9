/*
 * Wires the views of an IndexFragment's layout to its fields: text labels, images, linear and
 * relative layouts, and a SmartRefreshLayout. The constructor fills the fields in the order
 * written, from views under the given root. unbind clears the same fields after nulling its own
 * reference, so the constructor is called first and unbind once. Between those calls the fragment
 * can read these fields as non-null views, and after unbind they are null.
 */
package com.dorvivex.saftjx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It holds a value only until unbind, and after that the null check
   * rejects any further unbind.
   */
  private IndexFragment target;

  /**
   * source must already contain every id below; any id that cannot be found stops construction
   * partway through with an IllegalStateException.
   */
  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The field names carry an m prefix that the ids lack, so the quoted description, which is
    // what an error message shows, names the field mGridLeader while the layout must define
    // gridLeader.
    target.mGridLeader = Utils.findRequiredViewAsType(source, R.id.gridLeader, "field 'mGridLeader'", TextView.class);
    target.mGridTel = Utils.findRequiredViewAsType(source, R.id.gridTel, "field 'mGridTel'", TextView.class);
    target.mPolicName = Utils.findRequiredViewAsType(source, R.id.policName, "field 'mPolicName'", TextView.class);
    // mPolicTel and policeTel differ by more than the prefix, as do mPolicPic and policePic, so
    // renaming a layout id means editing the R.id reference here rather than deriving it from the
    // field name.
    target.mPolicTel = Utils.findRequiredViewAsType(source, R.id.policeTel, "field 'mPolicTel'", TextView.class);
    target.mPolicPic = Utils.findRequiredViewAsType(source, R.id.policePic, "field 'mPolicPic'", ImageView.class);
    target.mGridPic = Utils.findRequiredViewAsType(source, R.id.gridPic, "field 'mGridPic'", ImageView.class);
    target.sqpm = Utils.findRequiredViewAsType(source, R.id.sqpm, "field 'sqpm'", TextView.class);
    target.dwpm = Utils.findRequiredViewAsType(source, R.id.dwpm, "field 'dwpm'", TextView.class);
    target.xhpm = Utils.findRequiredViewAsType(source, R.id.xhpm, "field 'xhpm'", TextView.class);
    target.personal_layout = Utils.findRequiredViewAsType(source, R.id.personal_layout, "field 'personal_layout'", RelativeLayout.class);
    target.myPoint = Utils.findRequiredViewAsType(source, R.id.myPoint, "field 'myPoint'", TextView.class);
    target.mCommunityName = Utils.findRequiredViewAsType(source, R.id.communityName, "field 'mCommunityName'", TextView.class);
    // The layout must declare a SmartRefreshLayout, or a subclass of it, at this id.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.police_layout = Utils.findRequiredViewAsType(source, R.id.police_layout, "field 'police_layout'", LinearLayout.class);
    target.wgz_layout = Utils.findRequiredViewAsType(source, R.id.wgz_layout, "field 'wgz_layout'", LinearLayout.class);
    target.sqpm_layout = Utils.findRequiredViewAsType(source, R.id.sqpm_layout, "field 'sqpm_layout'", LinearLayout.class);
    target.dwpm_layout = Utils.findRequiredViewAsType(source, R.id.dwpm_layout, "field 'dwpm_layout'", LinearLayout.class);
    // The dt_desc/dt_time pairs 1 and 2 and their dt_layout containers are separate fields. Adding
    // a third row needs a new field, a lookup here and a matching null in unbind.
    target.dt_desc1 = Utils.findRequiredViewAsType(source, R.id.dt_desc1, "field 'dt_desc1'", TextView.class);
    target.dt_time1 = Utils.findRequiredViewAsType(source, R.id.dt_time1, "field 'dt_time1'", TextView.class);
    target.dt_desc2 = Utils.findRequiredViewAsType(source, R.id.dt_desc2, "field 'dt_desc2'", TextView.class);
    target.dt_time2 = Utils.findRequiredViewAsType(source, R.id.dt_time2, "field 'dt_time2'", TextView.class);
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", ImageView.class);
    target.dt_layout1 = Utils.findRequiredViewAsType(source, R.id.dt_layout1, "field 'dt_layout1'", LinearLayout.class);
    target.dt_layout2 = Utils.findRequiredViewAsType(source, R.id.dt_layout2, "field 'dt_layout2'", LinearLayout.class);
    target.top_report = Utils.findRequiredViewAsType(source, R.id.top_report, "field 'top_report'", TextView.class);
    target.top_vol = Utils.findRequiredViewAsType(source, R.id.top_vol, "field 'top_vol'", TextView.class);
    target.top_talk = Utils.findRequiredViewAsType(source, R.id.top_talk, "field 'top_talk'", TextView.class);
    target.top_notice = Utils.findRequiredViewAsType(source, R.id.top_notice, "field 'top_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus the null check make a repeated unbind throw before any field is touched.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added to one list but not the
    // other would either stay attached after unbind or never be bound.
    target.back = null;
    target.mGridLeader = null;
    target.mGridTel = null;
    target.mPolicName = null;
    target.mPolicTel = null;
    target.mPolicPic = null;
    target.mGridPic = null;
    target.sqpm = null;
    target.dwpm = null;
    target.xhpm = null;
    target.personal_layout = null;
    target.myPoint = null;
    target.mCommunityName = null;
    target.refresh = null;
    target.police_layout = null;
    target.wgz_layout = null;
    target.sqpm_layout = null;
    target.dwpm_layout = null;
    target.dt_desc1 = null;
    target.dt_time1 = null;
    target.dt_desc2 = null;
    target.dt_time2 = null;
    target.guide = null;
    target.dt_layout1 = null;
    target.dt_layout2 = null;
    target.top_report = null;
    target.top_vol = null;
    target.top_talk = null;
    target.top_notice = null;
  }
}
