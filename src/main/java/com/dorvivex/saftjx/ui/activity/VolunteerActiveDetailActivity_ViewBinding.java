/*
 * Binds the views of the volunteer activity detail screen into fields of its activity and clears
 * them again. A constructor looks up each required view by id under a root view, casts it to the
 * field's type and stores it on the target. unbind then nulls every one of those fields and
 * forgets the target. Binding must happen before the activity reads any of these fields, and
 * unbind may run only once per binding.
 */
package com.dorvivex.saftjx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.R;
import com.lzy.ninegrid.NineGridView;

/**
 * Holds the one activity it filled in, so unbind knows whose fields to clear; the reference is
 * null after unbinding.
 */
public class VolunteerActiveDetailActivity_ViewBinding implements Unbinder {
  private VolunteerActiveDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so each id below may sit anywhere in the
   * activity's window.
   */
  public VolunteerActiveDetailActivity_ViewBinding(VolunteerActiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. If an id is absent, or its view is not of the
   * requested class, Butter Knife's findRequiredViewAsType throws and names the quoted field in
   * its message; fields assigned before that line stay set.
   */
  public VolunteerActiveDetailActivity_ViewBinding(VolunteerActiveDetailActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mActiveName = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'mActiveName'", TextView.class);
    target.mActiveType = Utils.findRequiredViewAsType(source, R.id.active_type, "field 'mActiveType'", TextView.class);
    target.mActiveNumber = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'mActiveNumber'", TextView.class);
    target.mAcitveStartTime = Utils.findRequiredViewAsType(source, R.id.active_starttime, "field 'mAcitveStartTime'", TextView.class);
    target.mactiveAdd = Utils.findRequiredViewAsType(source, R.id.active_address, "field 'mactiveAdd'", TextView.class);
    target.mActiveArea = Utils.findRequiredViewAsType(source, R.id.activeArea, "field 'mActiveArea'", TextView.class);
    target.mActiveContent = Utils.findRequiredViewAsType(source, R.id.active_content, "field 'mActiveContent'", TextView.class);
    target.mPublicName = Utils.findRequiredViewAsType(source, R.id.public_name, "field 'mPublicName'", TextView.class);
    target.mPublicPhone = Utils.findRequiredViewAsType(source, R.id.public_phone, "field 'mPublicPhone'", TextView.class);
    target.mScoreLL = Utils.findRequiredViewAsType(source, R.id.scoreLL, "field 'mScoreLL'", LinearLayout.class);
    target.mActiveZj = Utils.findRequiredViewAsType(source, R.id.active_zj, "field 'mActiveZj'", TextView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'mGrid'", NineGridView.class);
    target.mActiveResultLL = Utils.findRequiredViewAsType(source, R.id.zjLL, "field 'mActiveResultLL'", LinearLayout.class);
    target.mTelephoneLL = Utils.findRequiredViewAsType(source, R.id.telephoneLL, "field 'mTelephoneLL'", LinearLayout.class);
    target.mPersonNumView = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mPersonNumView'", ImageView.class);
    target.mRb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'mRb'", RatingBar.class);
    target.point_desc = Utils.findRequiredViewAsType(source, R.id.point_desc, "field 'point_desc'", TextView.class);
    target.mMyScoreLL = Utils.findRequiredViewAsType(source, R.id.myScorell, "field 'mMyScoreLL'", LinearLayout.class);
    target.mScoreTextBg = Utils.findRequiredViewAsType(source, R.id.scoreTextBg, "field 'mScoreTextBg'", TextView.class);
    target.summery = Utils.findRequiredViewAsType(source, R.id.summery, "field 'summery'", TextView.class);
    target.hdfm = Utils.findRequiredViewAsType(source, R.id.hdfm, "field 'hdfm'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.applypart = Utils.findRequiredViewAsType(source, R.id.applypart, "field 'applypart'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind call fail
    // fast with IllegalStateException instead of clearing an already cleared activity.
    VolunteerActiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected while the activity object still
    // exists; after this the activity must not touch these fields.
    target.back = null;
    target.mActiveName = null;
    target.mActiveType = null;
    target.mActiveNumber = null;
    target.mAcitveStartTime = null;
    target.mactiveAdd = null;
    target.mActiveArea = null;
    target.mActiveContent = null;
    target.mPublicName = null;
    target.mPublicPhone = null;
    target.mScoreLL = null;
    target.mActiveZj = null;
    target.mGrid = null;
    target.mActiveResultLL = null;
    target.mTelephoneLL = null;
    target.mPersonNumView = null;
    target.mRb = null;
    target.point_desc = null;
    target.mMyScoreLL = null;
    target.mScoreTextBg = null;
    target.summery = null;
    target.hdfm = null;
    target.delete = null;
    target.edit = null;
    target.applypart = null;
  }
}
