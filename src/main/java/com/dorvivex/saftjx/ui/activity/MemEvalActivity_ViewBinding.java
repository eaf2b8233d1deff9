/*
 * Binds MemEvalActivity's header, three lists with their heading labels and expand icons, and a
 * confirm label, and clears them again in unbind. Each group uses three views: a RecyclerView, a
 * TextView and a "more" ImageView, one group each for the good, bad and normal categories. Lookups
 * run when the binding is built and throw if an id is missing or has another type. A binding can
 * be unbound only once.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.litepal.R;

public class MemEvalActivity_ViewBinding implements Unbinder {
  private MemEvalActivity target;

  @UiThread
  public MemEvalActivity_ViewBinding(MemEvalActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemEvalActivity_ViewBinding(MemEvalActivity target, View source) {
    this.target = target;

    // A failed lookup throws an exception naming the field, so a layout change that removes a view
    // fails here.
    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    // title takes its id from the imported org.litepal.R; all other ids use com.dorvivex.saftjx.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The good, bad and normal lists are separate views, and each needs its own id in the layout.
    target.recycler_good = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_good, "field 'recycler_good'", RecyclerView.class);
    target.recycler_bad = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_bad, "field 'recycler_bad'", RecyclerView.class);
    target.recycler_normal = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_normal, "field 'recycler_normal'", RecyclerView.class);
    target.normalzyz = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.normalzyz, "field 'normalzyz'", TextView.class);
    target.badzyz = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.badzyz, "field 'badzyz'", TextView.class);
    target.goodzyz = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.goodzyz, "field 'goodzyz'", TextView.class);
    // The three "more" icons are bound as ImageViews; changing one to another view type in the
    // layout makes this cast fail.
    target.good_more = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.good_more, "field 'good_more'", ImageView.class);
    target.bad_more = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.bad_more, "field 'bad_more'", ImageView.class);
    target.normal_more = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.normal_more, "field 'normal_more'", ImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemEvalActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recycler_good = null;
    target.recycler_bad = null;
    target.recycler_normal = null;
    target.normalzyz = null;
    target.badzyz = null;
    target.goodzyz = null;
    target.good_more = null;
    target.bad_more = null;
    target.normal_more = null;
    target.sure = null;
  }
}
