/*
 * Wraps the views of the activity_report_detail layout so callers reach each widget through a
 * typed final field instead of repeated id lookups. Either inflate overload creates the view tree
 * and then hands it to bind. bind can also be called on a tree that already exists; it checks each
 * required id and constructs a binding only once all of them are found. The header field is itself
 * a binding, built from one view of this tree. A missing view surfaces as a NullPointerException
 * naming the resource, never as a null field.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.LodingCircleView;
import com.ruffian.library.widget.RImageView;

import ezy.ui.layout.LoadingLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so a binding keeps the views found at bind time; nothing here looks them up again
 * if the tree later changes.
 */
public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout and returned by getRoot, so the layout's root
   * element has to be a LinearLayout for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aarIv;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView dslDesc;

  /**
   * Unlike the other fields, this is a nested binding that NormalPageTitleBinding.bind creates
   * from the view with id header, so the title bar's children are reached as header's own fields.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final TextView lineDsl;

  @NonNull
  public final TextView lineLzz;

  @NonNull
  public final TextView lineYbj;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final RImageView logoUrl;

  @NonNull
  public final TextView lzzDesc;

  @NonNull
  public final RelativeLayout myreportVideoLl;

  @NonNull
  public final RImageView myreportVideoThum;

  @NonNull
  public final RelativeLayout myreportVoiceLl;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerImgs;

  @NonNull
  public final TextView reportContent;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvDotDsl;

  @NonNull
  public final TextView tvDotLzz;

  @NonNull
  public final TextView tvDotYbj;

  @NonNull
  public final TextView tvDotYpj;

  @NonNull
  public final LodingCircleView videoLoading;

  @NonNull
  public final TextView voiceDurationIv;

  @NonNull
  public final TextView ybjDesc;

  @NonNull
  public final TextView ypjDesc;

  /**
   * Arguments are assigned by position. Many parameters share the type TextView, so passing two of
   * them in swapped order would compile and quietly attach each field to the wrong widget; bind's
   * call must keep this exact order.
   */
  private ActivityReportDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView aarIv,
      @NonNull TextView address, @NonNull Button delete, @NonNull TextView dslDesc,
      @NonNull NormalPageTitleBinding header, @NonNull TextView lineDsl, @NonNull TextView lineLzz,
      @NonNull TextView lineYbj, @NonNull LoadingLayout load, @NonNull ImageView loading,
      @NonNull ImageView locationIv, @NonNull RImageView logoUrl, @NonNull TextView lzzDesc,
      @NonNull RelativeLayout myreportVideoLl, @NonNull RImageView myreportVideoThum,
      @NonNull RelativeLayout myreportVoiceLl, @NonNull TextView name,
      @NonNull NestedScrollView nested, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerImgs, @NonNull TextView reportContent, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView tip, @NonNull TextView tvDotDsl,
      @NonNull TextView tvDotLzz, @NonNull TextView tvDotYbj, @NonNull TextView tvDotYpj,
      @NonNull LodingCircleView videoLoading, @NonNull TextView voiceDurationIv,
      @NonNull TextView ybjDesc, @NonNull TextView ypjDesc) {
    this.rootView = rootView;
    this.aarIv = aarIv;
    this.address = address;
    this.delete = delete;
    this.dslDesc = dslDesc;
    this.header = header;
    this.lineDsl = lineDsl;
    this.lineLzz = lineLzz;
    this.lineYbj = lineYbj;
    this.load = load;
    this.loading = loading;
    this.locationIv = locationIv;
    this.logoUrl = logoUrl;
    this.lzzDesc = lzzDesc;
    this.myreportVideoLl = myreportVideoLl;
    this.myreportVideoThum = myreportVideoThum;
    this.myreportVoiceLl = myreportVoiceLl;
    this.name = name;
    this.nested = nested;
    this.recycler = recycler;
    this.recyclerImgs = recyclerImgs;
    this.reportContent = reportContent;
    this.status = status;
    this.time = time;
    this.tip = tip;
    this.tvDotDsl = tvDotDsl;
    this.tvDotLzz = tvDotLzz;
    this.tvDotYbj = tvDotYbj;
    this.tvDotYpj = tvDotYpj;
    this.videoLoading = videoLoading;
    this.voiceDurationIv = voiceDurationIv;
    this.ybjDesc = ybjDesc;
    this.ypjDesc = ypjDesc;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container to
   * build layout parameters from, so the root's layout_ attributes are not applied as
   * LayoutParams.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root itself rather than
    // parent. parent is still passed so that, when present, it supplies LayoutParams for root;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, addView throws a
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView by id in a fixed order and fails on the first
   * absent one; none is optional. findViewById also matches rootView itself and returns the first
   * match found, so if an id occurs twice the field gets whichever copy is found first.
   */
  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Assigning id before every lookup is what lets the code after this block report the right
    // resource. The return at the block's end is its only exit other than break.
    missingId: {
      id = R.id.aar_iv;
      ImageView aarIv = rootView.findViewById(id);
      if (aarIv == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dsl_desc;
      TextView dslDesc = rootView.findViewById(id);
      if (dslDesc == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header's binding is built even when a later view
      // proves missing and bind then throws.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.line_dsl;
      TextView lineDsl = rootView.findViewById(id);
      if (lineDsl == null) {
        break missingId;
      }

      id = R.id.line_lzz;
      TextView lineLzz = rootView.findViewById(id);
      if (lineLzz == null) {
        break missingId;
      }

      id = R.id.line_ybj;
      TextView lineYbj = rootView.findViewById(id);
      if (lineYbj == null) {
        break missingId;
      }

      id = R.id.load;
      LoadingLayout load = rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.logoUrl;
      RImageView logoUrl = rootView.findViewById(id);
      if (logoUrl == null) {
        break missingId;
      }

      id = R.id.lzz_desc;
      TextView lzzDesc = rootView.findViewById(id);
      if (lzzDesc == null) {
        break missingId;
      }

      id = R.id.myreport_video_ll;
      RelativeLayout myreportVideoLl = rootView.findViewById(id);
      if (myreportVideoLl == null) {
        break missingId;
      }

      id = R.id.myreport_video_thum;
      RImageView myreportVideoThum = rootView.findViewById(id);
      if (myreportVideoThum == null) {
        break missingId;
      }

      id = R.id.myreport_voice_ll;
      RelativeLayout myreportVoiceLl = rootView.findViewById(id);
      if (myreportVoiceLl == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_imgs;
      RecyclerView recyclerImgs = rootView.findViewById(id);
      if (recyclerImgs == null) {
        break missingId;
      }

      id = R.id.report_content;
      TextView reportContent = rootView.findViewById(id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_dot_dsl;
      TextView tvDotDsl = rootView.findViewById(id);
      if (tvDotDsl == null) {
        break missingId;
      }

      id = R.id.tv_dot_lzz;
      TextView tvDotLzz = rootView.findViewById(id);
      if (tvDotLzz == null) {
        break missingId;
      }

      id = R.id.tv_dot_ybj;
      TextView tvDotYbj = rootView.findViewById(id);
      if (tvDotYbj == null) {
        break missingId;
      }

      id = R.id.tv_dot_ypj;
      TextView tvDotYpj = rootView.findViewById(id);
      if (tvDotYpj == null) {
        break missingId;
      }

      id = R.id.video_loading;
      LodingCircleView videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.voice_duration_iv;
      TextView voiceDurationIv = rootView.findViewById(id);
      if (voiceDurationIv == null) {
        break missingId;
      }

      id = R.id.ybj_desc;
      TextView ybjDesc = rootView.findViewById(id);
      if (ybjDesc == null) {
        break missingId;
      }

      id = R.id.ypj_desc;
      TextView ypjDesc = rootView.findViewById(id);
      if (ypjDesc == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup has succeeded, so a root of another
      // type gives a ClassCastException rather than the missing-view error. Arguments follow the
      // constructor's parameter order one for one.
      return new ActivityReportDetailBinding((LinearLayout) rootView, aarIv, address, delete,
          dslDesc, binding_header, lineDsl, lineLzz, lineYbj, load, loading, locationIv, logoUrl,
          lzzDesc, myreportVideoLl, myreportVideoThum, myreportVoiceLl, name, nested, recycler,
          recyclerImgs, reportContent, status, time, tip, tvDotDsl, tvDotLzz, tvDotYbj, tvDotYpj,
          videoLoading, voiceDurationIv, ybjDesc, ypjDesc);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives
    // "package:type/entry", for example "com.dorvivex.saftjx:id/address" when the address view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result. The message is the fixed prefix joined to the
    // resource name, for example "Missing required view with ID: com.dorvivex.saftjx:id/tip" when
    // the tip view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
