/*
 * Holds typed references to the 21 views of the activity_upload_vol_active layout, whose root must
 * be a LinearLayout. inflate creates the layout and passes its root to bind. bind looks up every
 * ID in the alphabetical order of the ID names, from add_scope to toptip, and wraps the header in
 * a NormalPageTitleBinding along the way. An instance is created only when all lookups succeed, so
 * every public field is non-null. The fields hold widgets of several kinds: text inputs, text
 * views, images, two RecyclerViews, a WrapLayout and a Button.
 */
package com.dorvivex.saftjx.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class ActivityUploadVolActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addScope;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView doubt;

  @NonNull
  public final ImageView edit;

  /**
   * Typed as a TextView, unlike the EditText fields beside it. Code that reads its text gets a
   * TextView, not an EditText.
   */
  @NonNull
  public final TextView editAddress;

  @NonNull
  public final EditText editDesc;

  /**
   * Also a TextView despite the edit prefix, as is editStarttime.
   */
  @NonNull
  public final TextView editEndtime;

  @NonNull
  public final EditText editLxphone;

  @NonNull
  public final EditText editLxr;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPersonnum;

  @NonNull
  public final TextView editStarttime;

  /**
   * The fm_layout view, a LinearLayout inside the root.
   */
  @NonNull
  public final LinearLayout fmLayout;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LinearLayout locationLl;

  /**
   * recycler and recyclerType are two distinct RecyclerViews found by different IDs; each needs
   * its own adapter.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final TextView reportType;

  @NonNull
  public final Button saveBtn;

  /**
   * A WrapLayout from the am.widget.wraplayout package, found by the scope_layout ID.
   */
  @NonNull
  public final WrapLayout scopeLayout;

  @NonNull
  public final TextView toptip;

  /**
   * Private, and called only from bind. The parameter order is the alphabetical ID order used in
   * bind, with header between fmLayout and locationLl.
   */
  private ActivityUploadVolActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addScope, @NonNull TextView count, @NonNull ImageView doubt,
      @NonNull ImageView edit, @NonNull TextView editAddress, @NonNull EditText editDesc,
      @NonNull TextView editEndtime, @NonNull EditText editLxphone, @NonNull EditText editLxr,
      @NonNull EditText editName, @NonNull EditText editPersonnum, @NonNull TextView editStarttime,
      @NonNull LinearLayout fmLayout, @NonNull NormalPageTitleBinding header,
      @NonNull LinearLayout locationLl, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerType, @NonNull TextView reportType, @NonNull Button saveBtn,
      @NonNull WrapLayout scopeLayout, @NonNull TextView toptip) {
    this.rootView = rootView;
    this.addScope = addScope;
    this.count = count;
    this.doubt = doubt;
    this.edit = edit;
    this.editAddress = editAddress;
    this.editDesc = editDesc;
    this.editEndtime = editEndtime;
    this.editLxphone = editLxphone;
    this.editLxr = editLxr;
    this.editName = editName;
    this.editPersonnum = editPersonnum;
    this.editStarttime = editStarttime;
    this.fmLayout = fmLayout;
    this.header = header;
    this.locationLl = locationLl;
    this.recycler = recycler;
    this.recyclerType = recyclerType;
    this.reportType = reportType;
    this.saveBtn = saveBtn;
    this.scopeLayout = scopeLayout;
    this.toptip = toptip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVolActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVolActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens by hand below. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_upload_vol_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVolActiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_scope;
      ImageButton addScope = rootView.findViewById(id);
      if (addScope == null) {
        break missingId;
      }

      id = R.id.count;
      // findViewById is generic, so each lookup is cast to the local variable's type. A view of
      // another type at that ID throws ClassCastException here, not NullPointerException.
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.doubt;
      ImageView doubt = rootView.findViewById(id);
      if (doubt == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextView editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = rootView.findViewById(id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_endtime;
      TextView editEndtime = rootView.findViewById(id);
      if (editEndtime == null) {
        break missingId;
      }

      id = R.id.edit_lxphone;
      EditText editLxphone = rootView.findViewById(id);
      if (editLxphone == null) {
        break missingId;
      }

      id = R.id.edit_lxr;
      EditText editLxr = rootView.findViewById(id);
      if (editLxr == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_personnum;
      EditText editPersonnum = rootView.findViewById(id);
      if (editPersonnum == null) {
        break missingId;
      }

      id = R.id.edit_starttime;
      TextView editStarttime = rootView.findViewById(id);
      if (editStarttime == null) {
        break missingId;
      }

      id = R.id.fm_layout;
      LinearLayout fmLayout = rootView.findViewById(id);
      if (fmLayout == null) {
        break missingId;
      }

      // The header check sits in the middle of the order. A missing add_scope through fm_layout is
      // reported before a missing header, and a missing location_ll or later ID only after the
      // header has been found.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // NormalPageTitleBinding.bind runs before the later IDs are checked, so an exception from it
      // hides any missing view that comes after it.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.location_ll;
      LinearLayout locationLl = rootView.findViewById(id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = rootView.findViewById(id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.reportType;
      TextView reportType = rootView.findViewById(id);
      if (reportType == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scope_layout;
      WrapLayout scopeLayout = rootView.findViewById(id);
      if (scopeLayout == null) {
        break missingId;
      }

      id = R.id.toptip;
      TextView toptip = rootView.findViewById(id);
      if (toptip == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbours share a
      // type, such as the five EditTexts and the five TextViews, so swapping two of them still
      // compiles but assigns the wrong view to a field. The root must also be a LinearLayout, or
      // this cast throws.
      return new ActivityUploadVolActiveBinding((LinearLayout) rootView, addScope, count, doubt,
          edit, editAddress, editDesc, editEndtime, editLxphone, editLxr, editName, editPersonnum,
          editStarttime, fmLayout, binding_header, locationLl, recycler, recyclerType, reportType,
          saveBtn, scopeLayout, toptip);
    }
    // id holds the first ID whose view was not found. For example, if only toptip is missing, all
    // 20 earlier checks pass and the message names toptip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
