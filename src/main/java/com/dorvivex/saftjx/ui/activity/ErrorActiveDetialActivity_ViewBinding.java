/*
 * Binds the event detail screen's views onto the fields of an ErrorActiveDetialActivity, and later
 * clears them, under ButterKnife's Unbinder contract. The constructor finds each view by resource
 * id under a root view and casts it to the field's declared type. unbind nulls that same set of
 * fields and drops the held activity. All lookups happen when the binding is built, so every id
 * listed must already exist in the inflated layout. A binding can be unbound only once.
 */
package com.dorvivex.saftjx.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class ErrorActiveDetialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null after unbind, which marks the binding
   * as cleared.
   */
  private ErrorActiveDetialActivity target;

  @UiThread
  public ErrorActiveDetialActivity_ViewBinding(ErrorActiveDetialActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActiveDetialActivity_ViewBinding(ErrorActiveDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing under source or
    // the view has another type. A layout edit that drops or retypes one of these views therefore
    // fails here, at bind time, instead of leaving a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mActiveName = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'mActiveName'", TextView.class);
    target.mActiveType = Utils.findRequiredViewAsType(source, R.id.active_type, "field 'mActiveType'", TextView.class);
    target.mActiveNumber = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'mActiveNumber'", TextView.class);
    target.mAcitveStartTime = Utils.findRequiredViewAsType(source, R.id.active_starttime, "field 'mAcitveStartTime'", TextView.class);
    target.mactiveAdd = Utils.findRequiredViewAsType(source, R.id.active_address, "field 'mactiveAdd'", TextView.class);
    // Unlike its neighbours, this id is camelCase (activeArea), so it has to match the layout's
    // spelling exactly.
    target.mActiveArea = Utils.findRequiredViewAsType(source, R.id.activeArea, "field 'mActiveArea'", TextView.class);
    target.mActiveContent = Utils.findRequiredViewAsType(source, R.id.active_content, "field 'mActiveContent'", TextView.class);
    target.mPublicName = Utils.findRequiredViewAsType(source, R.id.public_name, "field 'mPublicName'", TextView.class);
    target.mPublicPhone = Utils.findRequiredViewAsType(source, R.id.public_phone, "field 'mPublicPhone'", TextView.class);
    target.mScoreLL = Utils.findRequiredViewAsType(source, R.id.scoreLL, "field 'mScoreLL'", LinearLayout.class);
    target.mActiveZj = Utils.findRequiredViewAsType(source, R.id.active_zj, "field 'mActiveZj'", TextView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'mGrid'", NineGridView.class);
    // The field name and the id differ (mActiveResultLL vs zjLL), so renaming either one means
    // editing this line.
    target.mActiveResultLL = Utils.findRequiredViewAsType(source, R.id.zjLL, "field 'mActiveResultLL'", LinearLayout.class);
    target.mTelephoneLL = Utils.findRequiredViewAsType(source, R.id.telephoneLL, "field 'mTelephoneLL'", LinearLayout.class);
    // mPersonNumView is bound to the generic id img3; a change to that id in the layout has to be
    // mirrored here.
    target.mPersonNumView = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mPersonNumView'", ImageView.class);
    target.mRb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'mRb'", RatingBar.class);
    target.point_desc = Utils.findRequiredViewAsType(source, R.id.point_desc, "field 'point_desc'", TextView.class);
    target.mMyScoreLL = Utils.findRequiredViewAsType(source, R.id.myScorell, "field 'mMyScoreLL'", LinearLayout.class);
    target.mScoreTextBg = Utils.findRequiredViewAsType(source, R.id.scoreTextBg, "field 'mScoreTextBg'", TextView.class);
    target.summery = Utils.findRequiredViewAsType(source, R.id.summery, "field 'summery'", TextView.class);
    target.hdfm = Utils.findRequiredViewAsType(source, R.id.hdfm, "field 'hdfm'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", Button.class);
    target.applypart = Utils.findRequiredViewAsType(source, R.id.applypart, "field 'applypart'", Button.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActiveDetialActivity target = this.target;
    // A second unbind call lands here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop referencing views of a layout that is being torn
    // down; the list mirrors the constructor's assignments one for one.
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
    target.apply = null;
    target.applypart = null;
    target.suggest = null;
  }
}
