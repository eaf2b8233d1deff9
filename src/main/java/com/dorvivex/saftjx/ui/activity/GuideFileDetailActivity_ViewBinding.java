/*
 * Binds GuideFileDetailActivity's back icon, title, text fields, attachment container and four
 * RecyclerViews from a root view, and clears them again in unbind. The binding has to be built
 * after the activity's layout is set, and it can be unbound only once. Every id must exist in the
 * layout with the expected view type, or construction fails.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.litepal.R;

public class GuideFileDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what blocks a second unbind.
   */
  private GuideFileDetailActivity target;

  @UiThread
  public GuideFileDetailActivity_ViewBinding(GuideFileDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideFileDetailActivity_ViewBinding(GuideFileDetailActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here with the field named in the message, so layout
    // edits surface at bind time.
    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    // title takes its id from the imported org.litepal.R, while every other id here is qualified
    // with com.dorvivex.saftjx.R. The layout must contain a view with that id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gtitle = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.gtitle, "field 'gtitle'", TextView.class);
    target.unitvalue = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.unitvalue, "field 'unitvalue'", TextView.class);
    target.timevalue = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.timevalue, "field 'timevalue'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.content, "field 'content'", TextView.class);
    target.files = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.files, "field 'files'", LinearLayout.class);
    target.filedesc = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.filedesc, "field 'filedesc'", TextView.class);
    // The four recycler_ lists are separate views with their own ids; each one has to exist even
    // if it shows nothing.
    target.recycler_imgs = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_imgs, "field 'recycler_imgs'", RecyclerView.class);
    target.recycler_words = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_words, "field 'recycler_words'", RecyclerView.class);
    target.recycler_excels = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_excels, "field 'recycler_excels'", RecyclerView.class);
    target.recycler_pdfs = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_pdfs, "field 'recycler_pdfs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.gtitle = null;
    target.unitvalue = null;
    target.timevalue = null;
    target.content = null;
    target.files = null;
    target.filedesc = null;
    target.recycler_imgs = null;
    target.recycler_words = null;
    target.recycler_excels = null;
    target.recycler_pdfs = null;
  }
}
