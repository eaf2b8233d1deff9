/*
 * Wires the views of UploadVolActiveActivity's layout into that activity's fields and later clears
 * them. The constructor looks up each view id in the source view and assigns the result to the
 * matching field on the target. unbind nulls the same fields and drops the target, so each binding
 * is built once and unbound at most once. The bound views include the form's text inputs, the
 * start and end time labels, two recycler lists, the video preview with its delete icon, the save
 * button and the scope WrapLayout.
 */
package com.dorvivex.saftjx.ui.activity;

import am.widget.wraplayout.WrapLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;

public class UploadVolActiveActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private UploadVolActiveActivity target;

  /**
   * Uses the activity's decor view as the search root, so any id in the window's content can be
   * found. The layout must already be inflated when this runs, or the required lookups fail.
   */
  public UploadVolActiveActivity_ViewBinding(UploadVolActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws an IllegalStateException carrying the
   * quoted field description if the id is absent from source, and findRequiredViewAsType also
   * throws if the view is not of the given class.
   */
  public UploadVolActiveActivity_ViewBinding(UploadVolActiveActivity target, View source) {
    this.target = target;

    // The back field is filled from the report_back id, not from an id named back.
    target.back = Utils.findRequiredViewAsType(source, R.id.report_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mActiveName = Utils.findRequiredViewAsType(source, R.id.mActiveName, "field 'mActiveName'", EditText.class);
    target.location_ll = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'location_ll'", LinearLayout.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", TextView.class);
    target.reportType = Utils.findRequiredViewAsType(source, R.id.reportType, "field 'reportType'", TextView.class);
    target.mPersonNum = Utils.findRequiredViewAsType(source, R.id.mPersonNum, "field 'mPersonNum'", EditText.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    target.video_iv_del = Utils.findRequiredViewAsType(source, R.id.video_iv_del, "field 'video_iv_del'", ImageView.class);
    target.videl_ll = Utils.findRequiredViewAsType(source, R.id.videl_ll, "field 'videl_ll'", RelativeLayout.class);
    target.mActiveDesc = Utils.findRequiredViewAsType(source, R.id.mActiveDesc, "field 'mActiveDesc'", EditText.class);
    target.edit_lxr = Utils.findRequiredViewAsType(source, R.id.edit_lxr, "field 'edit_lxr'", EditText.class);
    target.edit_lxphone = Utils.findRequiredViewAsType(source, R.id.edit_lxphone, "field 'edit_lxphone'", EditText.class);
    // header is found without a type check, so any View subclass is accepted.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.fm_layout = Utils.findRequiredViewAsType(source, R.id.fm_layout, "field 'fm_layout'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.toptip = Utils.findRequiredViewAsType(source, R.id.toptip, "field 'toptip'", TextView.class);
    target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    target.doubt = Utils.findRequiredViewAsType(source, R.id.doubt, "field 'doubt'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.add_scope = Utils.findRequiredViewAsType(source, R.id.add_scope, "field 'add_scope'", ImageButton.class);
    target.scope_layout = Utils.findRequiredViewAsType(source, R.id.scope_layout, "field 'scope_layout'", WrapLayout.class);
  }

  @Override
  public void unbind() {
    UploadVolActiveActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the activity reachable.
    this.target = null;

    target.back = null;
    target.title = null;
    target.mActiveName = null;
    target.location_ll = null;
    target.edit_address = null;
    target.reportType = null;
    target.mPersonNum = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.recycler = null;
    target.video = null;
    target.video_iv_del = null;
    target.videl_ll = null;
    target.mActiveDesc = null;
    target.edit_lxr = null;
    target.edit_lxphone = null;
    target.header = null;
    target.fm_layout = null;
    target.edit = null;
    target.toptip = null;
    target.recycler_type = null;
    target.saveBtn = null;
    target.doubt = null;
    target.count = null;
    target.add_scope = null;
    target.scope_layout = null;
  }
}
