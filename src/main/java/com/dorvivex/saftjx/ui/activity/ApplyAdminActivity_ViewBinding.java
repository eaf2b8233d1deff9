/*
 * Binds the views of ApplyAdminActivity's layout onto its fields, then clears them again on
 * unbind. One constructor binds against the activity's own decor view; the other takes any root
 * view, so a caller can bind from a different hierarchy.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyAdminActivity_ViewBinding implements Unbinder {
    private ApplyAdminActivity target;

    @UiThread
    public ApplyAdminActivity_ViewBinding(ApplyAdminActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing under source or the view has the wrong type, and the
     * quoted field name appears in that message.
     */
    @UiThread
    public ApplyAdminActivity_ViewBinding(ApplyAdminActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
        target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", ClearEditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.serverArea = Utils.findRequiredViewAsType(source, R.id.serverArea, "field 'serverArea'", TextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", Button.class);
        // header is bound as a plain View, so no type check applies to it.
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAdminActivity target = this.target;
        // A second unbind is rejected here; because target is cleared first, this binding can be
        // used only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.back = null;
        target.title = null;
        target.logo = null;
        target.idcard = null;
        target.name = null;
        target.phone = null;
        target.serverArea = null;
        target.apply = null;
        target.header = null;
    }
}
