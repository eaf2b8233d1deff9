/*
 * Fills the volunteering detail activity's view fields by id from a root view, and clears them
 * when it is unbound. Construction fills all eighteen fields in one pass: text views, two
 * RecyclerViews, a likes widget, two RTextViews, an arrow image and a comment layout. unbind works
 * only once: it drops the activity reference first and then nulls each field, so later use of
 * those fields in the activity sees null.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.widget.LikesView;
import com.lzy.widget.R;
import com.ruffian.library.widget.RTextView;

public class VolunteeringDetailActivity_ViewBinding implements Unbinder {
  private VolunteeringDetailActivity target;

  public VolunteeringDetailActivity_ViewBinding(VolunteeringDetailActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteeringDetailActivity_ViewBinding(VolunteeringDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    // The title and time ids are resolved through the imported library R class, not the app's R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.right_btn, "field 'right_btn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.address, "field 'address'", TextView.class);
    target.report_content = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.report_content, "field 'report_content'", TextView.class);
    // like must be the app's LikesView widget in the layout, or the typed lookup throws.
    target.like = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.like, "field 'like'", LikesView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
    // zan_tv and comm_tv are both bound as RTextView, so plain TextViews at these ids would fail
    // the type check.
    target.zan_tv = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.zan_tv, "field 'zan_tv'", RTextView.class);
    target.comm_tv = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.comm_tv, "field 'comm_tv'", RTextView.class);
    target.unit = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.unit, "field 'unit'", TextView.class);
    target.anum = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.anum, "field 'anum'", TextView.class);
    target.anum_tv = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.anum_tv, "field 'anum_tv'", TextView.class);
    target.showactive = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.showactive, "field 'showactive'", TextView.class);
    // recycler_imgs is a second RecyclerView, separate from recycler, and each must have its own
    // id.
    target.recycler_imgs = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_imgs, "field 'recycler_imgs'", RecyclerView.class);
    target.sjx = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.sjx, "field 'sjx'", ImageView.class);
    target.comm_layout = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.comm_layout, "field 'comm_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VolunteeringDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views while the activity object itself may still be
    // referenced.
    target.back = null;
    target.title = null;
    target.right_btn = null;
    target.name = null;
    target.time = null;
    target.address = null;
    target.report_content = null;
    target.like = null;
    target.recycler = null;
    target.zan_tv = null;
    target.comm_tv = null;
    target.unit = null;
    target.anum = null;
    target.anum_tv = null;
    target.showactive = null;
    target.recycler_imgs = null;
    target.sjx = null;
    target.comm_layout = null;
  }
}
