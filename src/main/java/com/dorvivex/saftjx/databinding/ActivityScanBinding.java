/*
 * Binds the activity_scan layout, whose RelativeLayout root carries a SurfaceView, an
 * AutoScannerView, a back ImageView and an album TextView. The inflate overloads build the tree
 * and delegate to bind. bind casts the root first, then checks each of the four children by id in
 * order and throws on the first one absent.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.zxing.client.android.AutoScannerView;
import com.dorvivex.saftjx.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate view: bind passes the root for both this field and rootView, so
   * activityWechatCapture and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout activityWechatCapture;

  @NonNull
  public final TextView album;

  @NonNull
  public final AutoScannerView autoscannerView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SurfaceView previewView;

  private ActivityScanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWechatCapture, @NonNull TextView album,
      @NonNull AutoScannerView autoscannerView, @NonNull ImageView back,
      @NonNull SurfaceView previewView) {
    this.rootView = rootView;
    this.activityWechatCapture = activityWechatCapture;
    this.album = album;
    this.autoscannerView = autoscannerView;
    this.back = back;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so root is returned; when attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // at once, without any id being checked. The root itself needs no findViewById, since it is
      // the view being bound.
      final RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.autoscanner_view;
      AutoScannerView autoscannerView = rootView.findViewById(id);
      if (autoscannerView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      // rootView0 appears twice, filling both rootView and activityWechatCapture.
      return new ActivityScanBinding(rootView0, rootView0, album, autoscannerView, back,
          previewView);
    }
    // If the album lookup fails, id is still R.id.album, so the message names
    // com.dorvivex.saftjx:id/album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
