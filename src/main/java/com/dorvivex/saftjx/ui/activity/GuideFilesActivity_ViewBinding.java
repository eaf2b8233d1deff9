/*
 * Binds GuideFilesActivity's back icon, title, loading layout, list, refresh container and search
 * field, and clears them again in unbind. Lookups run when the binding is built, so the layout
 * must already be set. A second unbind throws.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import org.litepal.R;

public class GuideFilesActivity_ViewBinding implements Unbinder {
  private GuideFilesActivity target;

  @UiThread
  public GuideFilesActivity_ViewBinding(GuideFilesActivity target) {
    // The decor view is the search root, so this must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideFilesActivity_ViewBinding(GuideFilesActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    // title's id resolves through the imported org.litepal.R, while the other ids here come from
    // com.dorvivex.saftjx.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.load = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load, "field 'load'", LoadingLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFilesActivity target = this.target;
    // Throws if unbind runs after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.load = null;
    target.recycler = null;
    target.refresh = null;
    target.search_edit = null;
  }
}
