/*
 * Connects the widget fields of PersonalMiensActivity to views in its layout and later releases
 * them. The constructors look up twelve views by id under a root view and store them in the
 * activity's fields. unbind nulls exactly those fields and can run only once per binding.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.widget.R;

public class PersonalMiensActivity_ViewBinding implements Unbinder {
    private PersonalMiensActivity target;

    public PersonalMiensActivity_ViewBinding(PersonalMiensActivity target) {
        // The decor view is the root, so setContentView must have run before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalMiensActivity_ViewBinding(PersonalMiensActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
        // The title id comes from the imported com.lzy.widget R class, while the other ids come
        // from the app's R.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.edit_content = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.edit_content, "field 'edit_content'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.edit_address = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.edit_address, "field 'edit_address'", TextView.class);
        // header is kept as a plain View, so only its presence is checked, not its class, unlike
        // the typed lookups around it.
        target.header = Utils.findRequiredView(source, com.dorvivex.saftjx.R.id.header, "field 'header'");
        target.scroll = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.scroll, "field 'scroll'", ScrollView.class);
        target.sure = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.sure, "field 'sure'", TextView.class);
        target.add_pic = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.add_pic, "field 'add_pic'", ImageView.class);
        target.content_count = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.content_count, "field 'content_count'", TextView.class);
        target.pic_desc = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.pic_desc, "field 'pic_desc'", TextView.class);
        // Any missing or mistyped view throws IllegalStateException and stops the constructor,
        // leaving the later fields unset.
        target.edit_title = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.edit_title, "field 'edit_title'", EditText.class);
    }

    @Override
    public void unbind() {
        PersonalMiensActivity target = this.target;
        // Throws on a repeated call because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twelve fields the constructor assigned; a field added to one list must be
        // added to the other, or its view stays referenced.
        target.back = null;
        target.title = null;
        target.edit_content = null;
        target.recycler = null;
        target.edit_address = null;
        target.header = null;
        target.scroll = null;
        target.sure = null;
        target.add_pic = null;
        target.content_count = null;
        target.pic_desc = null;
        target.edit_title = null;
    }
}
