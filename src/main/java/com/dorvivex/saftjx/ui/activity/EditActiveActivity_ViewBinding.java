/*
 * Binds the twenty-five views of EditActiveActivity's form onto its fields and releases them on
 * unbind. Several fields have names that differ from their ids, such as mActiveName from edit_name
 * and mStartTime from edit_starttime, so renaming a field or an id means updating the matching
 * line here. The decor-view constructor delegates to the general one, which performs every lookup.
 */
package com.dorvivex.saftjx.ui.activity;

import am.widget.wraplayout.WrapLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

public class EditActiveActivity_ViewBinding implements Unbinder {
    private EditActiveActivity target;

    @UiThread
    public EditActiveActivity_ViewBinding(EditActiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws when its id is missing under source or the view's type differs from the
     * class given; the quoted field name identifies which binding failed.
     */
    @UiThread
    public EditActiveActivity_ViewBinding(EditActiveActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The field-to-id mapping is explicit: mActiveName, mPersonNum, mStartTime, mEndTime and
        // mActiveDesc come from edit_name, edit_personnum, edit_starttime, edit_endtime and
        // edit_desc.
        target.mActiveName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mActiveName'", EditText.class);
        target.location_ll = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'location_ll'", LinearLayout.class);
        target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", TextView.class);
        target.reportType = Utils.findRequiredViewAsType(source, R.id.reportType, "field 'reportType'", TextView.class);
        target.mPersonNum = Utils.findRequiredViewAsType(source, R.id.edit_personnum, "field 'mPersonNum'", EditText.class);
        // The start and end times are bound as TextView, not EditText, so the activity must
        // declare these fields with a compatible type.
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.edit_starttime, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.edit_endtime, "field 'mEndTime'", TextView.class);
        // Both RecyclerView fields, recycler and recycler_type, use the support-library class, so
        // the activity's fields must use that class too.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
        target.video_iv_del = Utils.findRequiredViewAsType(source, R.id.video_iv_del, "field 'video_iv_del'", ImageView.class);
        target.videl_ll = Utils.findRequiredViewAsType(source, R.id.videl_ll, "field 'videl_ll'", RelativeLayout.class);
        target.mActiveDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'mActiveDesc'", EditText.class);
        target.edit_lxr = Utils.findRequiredViewAsType(source, R.id.edit_lxr, "field 'edit_lxr'", EditText.class);
        target.edit_lxphone = Utils.findRequiredViewAsType(source, R.id.edit_lxphone, "field 'edit_lxphone'", EditText.class);
        // header is the only untyped lookup, so it accepts any view class.
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        target.fm_layout = Utils.findRequiredViewAsType(source, R.id.fm_layout, "field 'fm_layout'", LinearLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
        target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
        target.doubt = Utils.findRequiredViewAsType(source, R.id.doubt, "field 'doubt'", ImageView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.add_scope = Utils.findRequiredViewAsType(source, R.id.add_scope, "field 'add_scope'", ImageButton.class);
        // scope_layout comes from the am.widget WrapLayout library, and add_scope is an
        // ImageButton rather than an ImageView.
        target.scope_layout = Utils.findRequiredViewAsType(source, R.id.scope_layout, "field 'scope_layout'", WrapLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditActiveActivity target = this.target;
        // A second unbind throws; target is nulled first, so this binding works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the twenty-five fields set in the constructor is cleared here, so the activity
        // holds no view references after unbinding.
        target.back = null;
        target.title = null;
        target.mActiveName = null;
        target.location_ll = null;
        target.edit_address = null;
        target.reportType = null;
        target.mPersonNum = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.recycler = null;
        target.video = null;
        target.video_iv_del = null;
        target.videl_ll = null;
        target.mActiveDesc = null;
        target.edit_lxr = null;
        target.edit_lxphone = null;
        target.header = null;
        target.fm_layout = null;
        target.edit = null;
        target.recycler_type = null;
        target.saveBtn = null;
        target.doubt = null;
        target.count = null;
        target.add_scope = null;
        target.scope_layout = null;
    }
}
