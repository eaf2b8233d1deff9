/*
 * Binds the five views of the safe-answers list screen (back button, title, loading layout, list
 * and pull-to-refresh container) onto a SafeAnswersActivity and clears them on unbind. Binding
 * throws as soon as an id is missing or has the wrong type, and unbind throws if it is called
 * twice.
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

import ezy.ui.layout.LoadingLayout;

public class SafeAnswersActivity_ViewBinding implements Unbinder {
  private SafeAnswersActivity target;

  public SafeAnswersActivity_ViewBinding(SafeAnswersActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafeAnswersActivity_ViewBinding(SafeAnswersActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.load = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load, "field 'load'", LoadingLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SafeAnswersActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.load = null;
    target.recycler = null;
    target.refresh = null;
  }
}
