/*
 * Looks up the views of the volunteer-by-unit list screen and stores them in the activity's
 * fields, then clears them again. The one-argument constructor searches the activity's window
 * decor view, so it must run after the layout is set. The two-argument constructor accepts any
 * root view and fills each field by id. unbind can run once: it detaches the activity and sets
 * every field it filled back to null.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class VolunteerListByUnitActivity_ViewBinding implements Unbinder {
  private VolunteerListByUnitActivity target;

  public VolunteerListByUnitActivity_ViewBinding(VolunteerListByUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerListByUnitActivity_ViewBinding(VolunteerListByUnitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the named class,
    // so the layout and the field types must match.
    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    // The title id is resolved through the imported library R class, while the other ids use the
    // app's own R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.unit_level = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.unit_level, "field 'unit_level'", TextView.class);
    // header is looked up as a plain View with no cast, so any view type in the layout fits.
    target.header = Utils.findRequiredView(source, com.dorvivex.saftjx.R.id.header, "field 'header'");
    target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load, "field 'load'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.search_edit, "field 'search_edit'", EditText.class);
    target.tips = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    VolunteerListByUnitActivity target = this.target;
    // Because target is cleared before the fields, a second unbind hits this null check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.unit_level = null;
    target.header = null;
    target.recycler = null;
    target.load = null;
    target.refresh = null;
    target.search_edit = null;
    target.tips = null;
  }
}
