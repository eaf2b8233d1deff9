/*
 * Attaches the views of an inflated layout to the fields of an ActiveDetailFragment, and later
 * detaches them. The constructor looks up each id under the given source view, checks the view's
 * class and stores it straight into the matching fragment field. unbind nulls the same fields that
 * the constructor sets. The binding holds the fragment only between these two calls, so the
 * constructor must come first and unbind may follow once.
 */
package com.dorvivex.saftjx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

import ezy.ui.layout.LoadingLayout;

public class ActiveDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind,
   * and its null value is how a repeated unbind is detected.
   */
  private ActiveDetailFragment target;

  /**
   * Must run on the UI thread, with source being the root of the fragment's inflated layout, since
   * every lookup searches below it. The lookups run in order, so a missing or mistyped view aborts
   * the constructor with the earlier fields already set and the later ones untouched.
   */
  @UiThread
  public ActiveDetailFragment_ViewBinding(ActiveDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent under source or the view is not of the given class, so a layout lacking cover_img
    // stops the binding here.
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.vpclass = Utils.findRequiredViewAsType(source, R.id.vpclass, "field 'vpclass'", TextView.class);
    // This id comes from org.litepal.R; every other id here comes from com.dorvivex.saftjx.R.
    target.title = Utils.findRequiredViewAsType(source, org.litepal.R.id.title, "field 'title'", TextView.class);
    target.show_address = Utils.findRequiredViewAsType(source, R.id.show_address, "field 'show_address'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone_name = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phone_name'", TextView.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", TextView.class);
    target.scope_num = Utils.findRequiredViewAsType(source, R.id.scope_num, "field 'scope_num'", TextView.class);
    // The requested class only has to be a supertype of the inflated view, so a RecyclerView
    // subclass at this id still binds.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    // detail_div and verify_div are requested as TextView, so the layout must declare them as
    // TextView or a subclass.
    target.detail_div = Utils.findRequiredViewAsType(source, R.id.detail_div, "field 'detail_div'", TextView.class);
    target.verify_title = Utils.findRequiredViewAsType(source, R.id.verify_title, "field 'verify_title'", TextView.class);
    target.verify_content = Utils.findRequiredViewAsType(source, R.id.verify_content, "field 'verify_content'", TextView.class);
    target.verify_div = Utils.findRequiredViewAsType(source, R.id.verify_div, "field 'verify_div'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.apply_verify = Utils.findRequiredViewAsType(source, R.id.apply_verify, "field 'apply_verify'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.detail_content = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detail_content'", TextView.class);
    target.scope_list_arrow = Utils.findRequiredViewAsType(source, R.id.scope_list_arrow, "field 'scope_list_arrow'", ImageView.class);
    target.scope_tip = Utils.findRequiredViewAsType(source, R.id.scope_tip, "field 'scope_tip'", TextView.class);
    // people_list and load are containers (RelativeLayout and the library's LoadingLayout), and
    // they are stored in the fragment like any other view.
    target.people_list = Utils.findRequiredViewAsType(source, R.id.people_list, "field 'people_list'", RelativeLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.start_sign_tv = Utils.findRequiredViewAsType(source, R.id.start_sign_tv, "field 'start_sign_tv'", TextView.class);
    target.end_sign_tv = Utils.findRequiredViewAsType(source, R.id.end_sign_tv, "field 'end_sign_tv'", TextView.class);
    target.sign_title = Utils.findRequiredViewAsType(source, R.id.sign_title, "field 'sign_title'", TextView.class);
    target.start_sign_content = Utils.findRequiredViewAsType(source, R.id.start_sign_content, "field 'start_sign_content'", TextView.class);
    target.start_sign_address = Utils.findRequiredViewAsType(source, R.id.start_sign_address, "field 'start_sign_address'", TextView.class);
    target.end_sign_content = Utils.findRequiredViewAsType(source, R.id.end_sign_content, "field 'end_sign_content'", TextView.class);
    target.end_sign_address = Utils.findRequiredViewAsType(source, R.id.end_sign_address, "field 'end_sign_address'", TextView.class);
    target.no_sign = Utils.findRequiredViewAsType(source, R.id.no_sign, "field 'no_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second unbind throws at the
    // check instead of touching the fragment again.
    ActiveDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the fragment outlive its view without holding references to
    // it. Fragment code that reads these fields after unbind sees null.
    target.cover_img = null;
    target.vpclass = null;
    target.title = null;
    target.show_address = null;
    target.address = null;
    target.phone_name = null;
    target.phone_num = null;
    target.time = null;
    target.scope = null;
    target.scope_num = null;
    target.recycler = null;
    target.detail_title = null;
    target.detail_div = null;
    target.verify_title = null;
    target.verify_content = null;
    target.verify_div = null;
    target.delete = null;
    target.apply_verify = null;
    target.edit = null;
    target.detail_content = null;
    target.scope_list_arrow = null;
    target.scope_tip = null;
    target.people_list = null;
    target.load = null;
    target.start_sign_tv = null;
    target.end_sign_tv = null;
    target.sign_title = null;
    target.start_sign_content = null;
    target.start_sign_address = null;
    target.end_sign_content = null;
    target.end_sign_address = null;
    target.no_sign = null;
  }
}
