/*
 * Gives typed access to the views of the activity_edit_active layout. Either inflate overload
 * builds the view tree with a LayoutInflater and passes its root to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind looks up twenty-four children by id and wraps
 * the header child in a NormalPageTitleBinding. It calls the private constructor only when every
 * lookup succeeds, so an instance never holds a null field. A missing child ends the call with a
 * NullPointerException naming that id, and no partial binding is returned.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.LodingCircleView;

public final class ActivityEditActiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. All fields are final and set once in the
   * constructor, and callers read the public ones directly.
   */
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

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final EditText editDesc;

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

  @NonNull
  public final LinearLayout fmLayout;

  /**
   * Holds a binding built from the child with id header, not the child view itself, so that
   * child's own views are reached through this field.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LinearLayout locationLl;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final TextView reportType;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final WrapLayout scopeLayout;

  @NonNull
  public final RelativeLayout videlLl;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView videoIvDel;

  @NonNull
  public final LodingCircleView videoLoading;

  /**
   * Private, so in this class an instance comes only from bind, which has already checked that
   * every argument was found and has its declared type. Arguments are positional, and neighbours
   * often share a type, such as the five EditText parameters. The order must therefore stay in
   * step with the call at the end of bind, because a swapped pair would still compile.
   */
  private ActivityEditActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addScope,
      @NonNull TextView count, @NonNull ImageView doubt, @NonNull ImageView edit,
      @NonNull TextView editAddress, @NonNull EditText editDesc, @NonNull TextView editEndtime,
      @NonNull EditText editLxphone, @NonNull EditText editLxr, @NonNull EditText editName,
      @NonNull EditText editPersonnum, @NonNull TextView editStarttime,
      @NonNull LinearLayout fmLayout, @NonNull NormalPageTitleBinding header,
      @NonNull LinearLayout locationLl, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerType, @NonNull TextView reportType, @NonNull Button saveBtn,
      @NonNull WrapLayout scopeLayout, @NonNull RelativeLayout videlLl, @NonNull ImageView video,
      @NonNull ImageView videoIvDel, @NonNull LodingCircleView videoLoading) {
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
    this.videlLl = videlLl;
    this.video = video;
    this.videoIvDel = videoIvDel;
    this.videoLoading = videoLoading;
  }

  /**
   * Returns the same view that was passed to bind; the narrower LinearLayout return type is
   * allowed because Java permits covariant overrides of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and no container builds its layout
   * parameters.
   */
  @NonNull
  public static ActivityEditActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout parameters and returns the layout root rather than the parent. Attaching is done
    // separately below. With parent null and attachToParent true, parent.addView throws a
    // NullPointerException, so a caller asking to attach must pass a parent.
    View root = inflater.inflate(R.layout.activity_edit_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the fresh tree through the same checks as a direct bind call, so inflating a layout
    // that lacks a required id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityEditActiveBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it; the
    // success path returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.add_scope;
      // findViewById searches rootView and its descendants. The result is cast to ImageButton on
      // assignment, so a view with this id of an unrelated type raises ClassCastException instead
      // of reaching the null check.
      ImageButton addScope = rootView.findViewById(id);
      if (addScope == null) {
        break missingId;
      }

      id = R.id.count;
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

      id = R.id.header;
      // Looked up as a plain View because only NormalPageTitleBinding.bind uses it, and the null
      // check must come before that call.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      id = R.id.videl_ll;
      RelativeLayout videlLl = rootView.findViewById(id);
      if (videlLl == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_iv_del;
      ImageView videoIvDel = rootView.findViewById(id);
      if (videoIvDel == null) {
        break missingId;
      }

      id = R.id.video_loading;
      LodingCircleView videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null. The cast requires the bound
      // view to be a LinearLayout, so binding a view of another type whose descendants carry these
      // ids throws ClassCastException here.
      return new ActivityEditActiveBinding((LinearLayout) rootView, addScope, count, doubt, edit,
          editAddress, editDesc, editEndtime, editLxphone, editLxr, editName, editPersonnum,
          editStarttime, fmLayout, binding_header, locationLl, recycler, recyclerType, reportType,
          saveBtn, scopeLayout, videlLl, video, videoIvDel, videoLoading);
    }
    // id still holds the id whose lookup returned null, because each step assigns it before
    // searching. The name has the form package:type/entry, for example
    // com.dorvivex.saftjx:id/add_scope.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both edit_name and
    // saveBtn are absent, the block exits at edit_name, saveBtn is never searched, and the message
    // names edit_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
