/*
 * Binds the study-videos screen's views onto a StudyVideosActivity and clears them again in
 * unbind. These are the same back, title, loading, list and refresh views as the other list
 * screens, plus a search text field. Each lookup is required and typed, so a missing id or a wrong
 * class throws during construction.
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

public class StudyVideosActivity_ViewBinding implements Unbinder {
  private StudyVideosActivity target;

  public StudyVideosActivity_ViewBinding(StudyVideosActivity target) {
    // Uses the decor view as the lookup root, which works only once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyVideosActivity_ViewBinding(StudyVideosActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.load = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load, "field 'load'", LoadingLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // search_edit must be an EditText in the layout; a plain TextView with that id would fail the
    // type check.
    target.search_edit = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    StudyVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the activity's view fields are null, so handlers that run late must guard against
    // null.
    this.target = null;

    target.back = null;
    target.title = null;
    target.load = null;
    target.recycler = null;
    target.refresh = null;
    target.search_edit = null;
  }
}
