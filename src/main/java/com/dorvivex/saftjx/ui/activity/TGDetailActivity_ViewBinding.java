/*
 * Looks up the seven views that a TGDetailActivity uses and stores them in its fields. Calling
 * unbind sets those fields back to null. The one-argument constructor searches the window's decor
 * view, and the two-argument constructor searches the tree it is given. After the first unbind,
 * target is null, so a second call throws.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

public final class TGDetailActivity_ViewBinding implements Unbinder {
  private TGDetailActivity target;

  @UiThread
  public TGDetailActivity_ViewBinding(TGDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TGDetailActivity_ViewBinding(TGDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // titleText comes from title_text and is separate from the header title bound above it.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.pubTime = Utils.findRequiredViewAsType(source, R.id.pubTime, "field 'pubTime'", TextView.class);
    target.newPic = Utils.findRequiredViewAsType(source, R.id.newPic, "field 'newPic'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  public void unbind() {
    TGDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.titleText = null;
    target.pubTime = null;
    target.newPic = null;
    target.content = null;
    target.author = null;
  }
}
