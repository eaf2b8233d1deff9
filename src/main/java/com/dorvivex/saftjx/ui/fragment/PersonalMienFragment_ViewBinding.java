/*
 * Binds a PersonalMienFragment's refresh container, loading layout, RecyclerView and add image,
 * and unbind later nulls those four fields, throwing if called twice.
 */
package com.dorvivex.saftjx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import org.litepal.R;

public class PersonalMienFragment_ViewBinding implements Unbinder {
  private PersonalMienFragment target;

  @UiThread
  public PersonalMienFragment_ViewBinding(PersonalMienFragment target, View source) {
    this.target = target;

    // Because org.litepal.R is imported, these three ids are written fully qualified, while the
    // unqualified R.id.add on the last lookup resolves to org.litepal.R.
    target.refresh = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.load = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load, "field 'load'", LoadingLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMienFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.load = null;
    target.recycler = null;
    target.add = null;
  }
}
