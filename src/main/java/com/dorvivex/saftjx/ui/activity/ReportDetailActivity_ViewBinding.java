/*
 * Binds the report-detail screen's views onto fields of a ReportDetailActivity, and later releases
 * them. A constructor looks up each view by id under a root view, casts it to the field's declared
 * type and stores it on the activity. unbind then nulls those same fields and drops the activity
 * reference. The binding must be created after the activity's layout is set, because every lookup
 * runs at once. unbind can succeed only once.
 */
package com.dorvivex.saftjx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.saftjx.widget.LodingCircleView;
import com.lzy.widget.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ReportDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content; created before the content view is set, the lookups have nothing
   * to find.
   */
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and each one is required: Utils.findRequiredViewAsType throws if
   * the id is absent or the view is not of the given class, and the quoted field name goes into
   * that error message, so a failure stops binding partway with the earlier fields already
   * assigned.
   */
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.right_btn, "field 'right_btn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.address, "field 'address'", TextView.class);
    target.report_content = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.report_content, "field 'report_content'", TextView.class);
    // The views for the video and voice attachments follow, each group bound as its inner views
    // plus the RelativeLayout that holds them.
    target.myreport_video_thum = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.myreport_video_thum, "field 'myreport_video_thum'", ImageView.class);
    target.myreport_video_ll = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.myreport_video_ll, "field 'myreport_video_ll'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.loading, "field 'loading'", ImageView.class);
    target.video_loading = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.video_loading, "field 'video_loading'", LodingCircleView.class);
    target.voice_duration_iv = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.voice_duration_iv, "field 'voice_duration_iv'", TextView.class);
    target.myreport_voice_ll = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.myreport_voice_ll, "field 'myreport_voice_ll'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.logoUrl = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.logoUrl, "field 'logoUrl'", CircleImageView.class);
    target.load = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.load, "field 'load'", LoadingLayout.class);
    // The status area is bound as four groups named dsl, lzz, ybj and ypj, each with a description
    // text and a dot text; the first three also have a line view and ypj has none, so code that
    // walks the groups must not expect a line for ypj.
    target.status = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.status, "field 'status'", TextView.class);
    target.dsl_desc = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.dsl_desc, "field 'dsl_desc'", TextView.class);
    target.tv_dot_dsl = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.tv_dot_dsl, "field 'tv_dot_dsl'", TextView.class);
    target.line_dsl = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.line_dsl, "field 'line_dsl'", TextView.class);
    target.lzz_desc = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.lzz_desc, "field 'lzz_desc'", TextView.class);
    target.tv_dot_lzz = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.tv_dot_lzz, "field 'tv_dot_lzz'", TextView.class);
    target.line_lzz = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.line_lzz, "field 'line_lzz'", TextView.class);
    target.ybj_desc = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.ybj_desc, "field 'ybj_desc'", TextView.class);
    target.tv_dot_ybj = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.tv_dot_ybj, "field 'tv_dot_ybj'", TextView.class);
    target.line_ybj = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.line_ybj, "field 'line_ybj'", TextView.class);
    target.ypj_desc = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.ypj_desc, "field 'ypj_desc'", TextView.class);
    target.tv_dot_ypj = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.tv_dot_ypj, "field 'tv_dot_ypj'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.delete, "field 'delete'", Button.class);
    target.tip = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.tip, "field 'tip'", TextView.class);
    target.recycler_imgs = Utils.findRequiredViewAsType(source, com.dorvivex.saftjx.R.id.recycler_imgs, "field 'recycler_imgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still has the
    // activity to work on.
    ReportDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so after unbind the activity holds
    // no view references and any code touching these fields must check for null.
    target.back = null;
    target.title = null;
    target.right_btn = null;
    target.name = null;
    target.time = null;
    target.address = null;
    target.report_content = null;
    target.myreport_video_thum = null;
    target.myreport_video_ll = null;
    target.loading = null;
    target.video_loading = null;
    target.voice_duration_iv = null;
    target.myreport_voice_ll = null;
    target.recycler = null;
    target.logoUrl = null;
    target.load = null;
    target.status = null;
    target.dsl_desc = null;
    target.tv_dot_dsl = null;
    target.line_dsl = null;
    target.lzz_desc = null;
    target.tv_dot_lzz = null;
    target.line_lzz = null;
    target.ybj_desc = null;
    target.tv_dot_ybj = null;
    target.line_ybj = null;
    target.ypj_desc = null;
    target.tv_dot_ypj = null;
    target.delete = null;
    target.tip = null;
    target.recycler_imgs = null;
  }
}
