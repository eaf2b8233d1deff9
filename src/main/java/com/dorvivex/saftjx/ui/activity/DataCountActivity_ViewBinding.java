/*
 * Binds the views of DataCountActivity's layout onto its fields and clears them again on unbind.
 * The lookups run once, at construction; after unbind, all of the activity's view fields are null
 * and this binding cannot be reused.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DataCountActivity_ViewBinding implements Unbinder {
    private DataCountActivity target;

    /**
     * Binds against the activity's decor view, so every id must be present in the activity's
     * content.
     */
    @UiThread
    public DataCountActivity_ViewBinding(DataCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each of the thirteen lookups throws if its id is missing under source or the view is not of
     * the expected type, naming the field in the error.
     */
    @UiThread
    public DataCountActivity_ViewBinding(DataCountActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.zhpm = Utils.findRequiredViewAsType(source, R.id.zhpm, "field 'zhpm'", TextView.class);
        target.ryzs = Utils.findRequiredViewAsType(source, R.id.ryzs, "field 'ryzs'", TextView.class);
        target.hdzs = Utils.findRequiredViewAsType(source, R.id.hdzs, "field 'hdzs'", TextView.class);
        target.yxzyz = Utils.findRequiredViewAsType(source, R.id.yxzyz, "field 'yxzyz'", TextView.class);
        // The tab strip is a SmartTabLayout paired with a support-library ViewPager, and the
        // activity must declare both fields with these types.
        target.report_tab = Utils.findRequiredViewAsType(source, R.id.report_tab, "field 'report_tab'", SmartTabLayout.class);
        target.report_viewpager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'report_viewpager'", ViewPager.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.type_title = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'type_title'", TextView.class);
        target.zhpm_desc = Utils.findRequiredViewAsType(source, R.id.zhpm_desc, "field 'zhpm_desc'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataCountActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so any repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view references held by the activity.
        target.back = null;
        target.title = null;
        target.zhpm = null;
        target.ryzs = null;
        target.hdzs = null;
        target.yxzyz = null;
        target.report_tab = null;
        target.report_viewpager = null;
        target.area = null;
        target.type = null;
        target.type_title = null;
        target.zhpm_desc = null;
        target.time = null;
    }
}
