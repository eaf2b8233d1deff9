/*
 * Exposes the views of one unsolve_report_recycler_item row as final fields: the RelativeLayout
 * root and sixteen children found by id. Both inflate overloads create the row and pass its root
 * to bind, which can also wrap a row view that already exists. bind looks the sixteen ids up one
 * after another in field order, leaves through a labeled break at the first one findViewById
 * cannot reach, and reports it by resource name. The root is stored twice, as rootView and as
 * reportItemContent. Since every field is required, removing any of these ids from the layout
 * makes each bind of this row throw.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.LodingCircleView;
import com.ruffian.library.widget.RImageView;

public final class UnsolveReportRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aarIv;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView community;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView locationIv;

  /**
   * logoUrl and myreportVideoThum use the RImageView type, so the layout must declare that class
   * or a subclass for those ids; otherwise the implicit cast on assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RImageView logoUrl;

  @NonNull
  public final RelativeLayout myreportVideoLl;

  @NonNull
  public final RImageView myreportVideoThum;

  @NonNull
  public final RelativeLayout myreportVoiceLl;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerImgs;

  @NonNull
  public final TextView reportContent;

  /**
   * Not a child: the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout reportItemContent;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Typed as LodingCircleView, so video_loading must be declared with that class in the layout.
   */
  @NonNull
  public final LodingCircleView videoLoading;

  @NonNull
  public final TextView voiceDurationIv;

  /**
   * Reached only from bind after all sixteen lookups succeed, so every field holds a real view.
   */
  private UnsolveReportRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aarIv, @NonNull TextView address, @NonNull TextView community,
      @NonNull ImageView loading, @NonNull ImageView locationIv, @NonNull RImageView logoUrl,
      @NonNull RelativeLayout myreportVideoLl, @NonNull RImageView myreportVideoThum,
      @NonNull RelativeLayout myreportVoiceLl, @NonNull TextView name,
      @NonNull RecyclerView recyclerImgs, @NonNull TextView reportContent,
      @NonNull RelativeLayout reportItemContent, @NonNull TextView status, @NonNull TextView time,
      @NonNull LodingCircleView videoLoading, @NonNull TextView voiceDurationIv) {
    this.rootView = rootView;
    this.aarIv = aarIv;
    this.address = address;
    this.community = community;
    this.loading = loading;
    this.locationIv = locationIv;
    this.logoUrl = logoUrl;
    this.myreportVideoLl = myreportVideoLl;
    this.myreportVideoThum = myreportVideoThum;
    this.myreportVoiceLl = myreportVoiceLl;
    this.name = name;
    this.recyclerImgs = recyclerImgs;
    this.reportContent = reportContent;
    this.reportItemContent = reportItemContent;
    this.status = status;
    this.time = time;
    this.videoLoading = videoLoading;
    this.voiceDurationIv = voiceDurationIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsolveReportRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsolveReportRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The row is added by hand afterwards only on
    // request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.unsolve_report_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsolveReportRecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if status is absent, the twelve earlier lookups succeed, id is left at
    // R.id.status, and the break skips the return, so the message names status.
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

      id = R.id.community;
      TextView community = rootView.findViewById(id);
      if (community == null) {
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

      // Cast from the root between the report_content and status lookups; this step cannot take
      // the missing-view path.
      RelativeLayout reportItemContent = (RelativeLayout) rootView;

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

      // Arguments follow the constructor's parameter order; the first and fourteenth are the same
      // root object.
      return new UnsolveReportRecyclerItemBinding((RelativeLayout) rootView, aarIv, address,
          community, loading, locationIv, logoUrl, myreportVideoLl, myreportVideoThum,
          myreportVoiceLl, name, recyclerImgs, reportContent, reportItemContent, status, time,
          videoLoading, voiceDurationIv);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
