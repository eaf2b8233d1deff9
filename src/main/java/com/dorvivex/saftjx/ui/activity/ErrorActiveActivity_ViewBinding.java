/*
 * Binds ErrorActiveActivity's six views, including a SmartTabLayout and support ViewPager pair,
 * onto the activity's fields and clears them on unbind.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ErrorActiveActivity_ViewBinding implements Unbinder {
    private ErrorActiveActivity target;

    @UiThread
    public ErrorActiveActivity_ViewBinding(ErrorActiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent under source or the view has the wrong type; the
     * quoted field name identifies the failing binding.
     */
    @UiThread
    public ErrorActiveActivity_ViewBinding(ErrorActiveActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.report_tab = Utils.findRequiredViewAsType(source, R.id.report_tab, "field 'report_tab'", SmartTabLayout.class);
        target.report_viewpager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'report_viewpager'", ViewPager.class);
        target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
        // search_edit is bound as an EditText and location_tv as a TextView, so the activity's
        // fields must accept those types.
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorActiveActivity target = this.target;
        // A repeat unbind throws here, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's view references.
        target.back = null;
        target.title = null;
        target.report_tab = null;
        target.report_viewpager = null;
        target.location_tv = null;
        target.search_edit = null;
    }
}
