/*
 * Connects the widget fields of PersonInfoActivity to views in its layout and later releases them.
 * The constructors find each view by resource id under a root view and store it in the matching
 * activity field. unbind then sets those same fields to null, so the activity stops holding the
 * views. Call unbind only after construction, and only once.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    private PersonInfoActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise every lookup below fails.
     */
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns all fifteen fields in order, and the activity may read them only after this returns.
     */
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field description, if the id is
        // absent under source or the view is not of the given class. A failure partway leaves the
        // earlier fields assigned.
        target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
        // This id is taken from the imported com.lzy.widget R class, unlike the others, which use
        // the app's own R.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerSkill = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_skill, "field 'recyclerSkill'", RecyclerView.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.logo, "field 'logo'", ImageView.class);
        target.gender = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.gender, "field 'gender'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.name, "field 'name'", TextView.class);
        target.dh = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.dh, "field 'dh'", ImageView.class);
        target.admin_flag = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.admin_flag, "field 'admin_flag'", ImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.phone, "field 'phone'", TextView.class);
        target.natrue = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.natrue, "field 'natrue'", TextView.class);
        target.wts = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.wts, "field 'wts'", TextView.class);
        target.hds = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.hds, "field 'hds'", TextView.class);
        // The field jf is filled from the view with id yxzyz, so renaming either one means editing
        // this line and its counterpart in unbind.
        target.jf = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.yxzyz, "field 'jf'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second call finds target already null and throws, so a repeated unbind is reported
        // rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference first drops this binding's link to the activity before the
        // fields are nulled through the local copy.
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerSkill = null;
        target.recyclerContent = null;
        target.refresh = null;
        target.logo = null;
        target.gender = null;
        target.name = null;
        target.dh = null;
        target.admin_flag = null;
        target.phone = null;
        target.natrue = null;
        target.wts = null;
        target.hds = null;
        target.jf = null;
    }
}
