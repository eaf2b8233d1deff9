/*
 * Binds the activity's eight view fields to layout views by id, casting each to its declared type,
 * and sets them to null again in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.dorvivex.saftjx.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

public class PublishVolunteerPicsActivity_ViewBinding implements Unbinder {
    private PublishVolunteerPicsActivity target;

    public PublishVolunteerPicsActivity_ViewBinding(PublishVolunteerPicsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishVolunteerPicsActivity_ViewBinding(PublishVolunteerPicsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view has another type.
        target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.load_recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load_recycler, "field 'load_recycler'", RecyclerView.class);
        target.add_pic = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.add_pic, "field 'add_pic'", ImageView.class);
        target.sumbmit = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.sumbmit, "field 'sumbmit'", TextView.class);
        target.active_name = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.active_name, "field 'active_name'", TextView.class);
        target.load_pic_desc = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load_pic_desc, "field 'load_pic_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishVolunteerPicsActivity target = this.target;
        // Binding can be cleared only once; a second call throws because target was set to null
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recycler = null;
        target.load_recycler = null;
        target.add_pic = null;
        target.sumbmit = null;
        target.active_name = null;
        target.load_pic_desc = null;
    }
}
