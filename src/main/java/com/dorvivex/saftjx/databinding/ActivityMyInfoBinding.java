/*
 * Binds the activity_my_info layout to twenty typed fields, which include text views, two
 * EditTexts (name, phone), a RadioGroup with two RadioButtons, a save Button, two LinearLayout
 * items and the included title header. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and pass the root to bind. bind resolves all twenty ids one after
 * another and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException that names the first absent id. Every field is final, so the object has no
 * state beyond these references.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addtext;

  @NonNull
  public final RTextView change;

  @NonNull
  public final TextView commtext;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editLocation;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LinearLayout itemBaseInfo;

  @NonNull
  public final LinearLayout itemJoinOrg;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nametext;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RadioButton rbman;

  /**
   * Bound independently of rbman and rbwoman, because bind finds all three directly from the root
   * rather than through this group.
   */
  @NonNull
  public final RadioGroup rbsex;

  @NonNull
  public final RadioButton rbwoman;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView sextext;

  @NonNull
  public final TextView skilltv;

  @NonNull
  public final TextView zzmm;

  /**
   * Private, so the twenty references are only ever supplied by bind after each one is non-null.
   * Each is stored unchanged.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addtext,
      @NonNull RTextView change, @NonNull TextView commtext, @NonNull TextView community,
      @NonNull TextView companyName, @NonNull ImageView edit, @NonNull TextView editLocation,
      @NonNull NormalPageTitleBinding header, @NonNull LinearLayout itemBaseInfo,
      @NonNull LinearLayout itemJoinOrg, @NonNull EditText name, @NonNull TextView nametext,
      @NonNull EditText phone, @NonNull RadioButton rbman, @NonNull RadioGroup rbsex,
      @NonNull RadioButton rbwoman, @NonNull Button saveBtn, @NonNull TextView sextext,
      @NonNull TextView skilltv, @NonNull TextView zzmm) {
    this.rootView = rootView;
    this.addtext = addtext;
    this.change = change;
    this.commtext = commtext;
    this.community = community;
    this.companyName = companyName;
    this.edit = edit;
    this.editLocation = editLocation;
    this.header = header;
    this.itemBaseInfo = itemBaseInfo;
    this.itemJoinOrg = itemJoinOrg;
    this.name = name;
    this.nametext = nametext;
    this.phone = phone;
    this.rbman = rbman;
    this.rbsex = rbsex;
    this.rbwoman = rbwoman;
    this.saveBtn = saveBtn;
    this.sextext = sextext;
    this.skilltv = skilltv;
    this.zzmm = zzmm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout at the top of the layout, the view to hand to setContentView or a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the returned root is detached and its layout
    // parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because an attaching LayoutInflater returns the parent, while bind
    // must receive the layout's own root to cast. Passing the parent here still lets it produce
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      // Attaching is done manually after inflation, so a true flag with a null parent is not
      // supported.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The twenty lookups run in field order, and the first null one breaks out of this labeled
    // block, skipping construction. The views after it are never searched, so only one missing id
    // is reported per call. findViewById searches rootView itself and all its descendants.
    missingId: {
      id = R.id.addtext;
      TextView addtext = rootView.findViewById(id);
      if (addtext == null) {
        break missingId;
      }

      id = R.id.change;
      RTextView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.commtext;
      TextView commtext = rootView.findViewById(id);
      if (commtext == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = rootView.findViewById(id);
      if (community == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_location;
      TextView editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's view is turned into its own binding immediately, and that binding object, not
      // the View, is what the constructor receives.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.item_base_info;
      LinearLayout itemBaseInfo = rootView.findViewById(id);
      if (itemBaseInfo == null) {
        break missingId;
      }

      id = R.id.item_join_org;
      LinearLayout itemJoinOrg = rootView.findViewById(id);
      if (itemJoinOrg == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nametext;
      TextView nametext = rootView.findViewById(id);
      if (nametext == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rbman;
      RadioButton rbman = rootView.findViewById(id);
      if (rbman == null) {
        break missingId;
      }

      id = R.id.rbsex;
      RadioGroup rbsex = rootView.findViewById(id);
      if (rbsex == null) {
        break missingId;
      }

      id = R.id.rbwoman;
      RadioButton rbwoman = rootView.findViewById(id);
      if (rbwoman == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sextext;
      TextView sextext = rootView.findViewById(id);
      if (sextext == null) {
        break missingId;
      }

      id = R.id.skilltv;
      TextView skilltv = rootView.findViewById(id);
      if (skilltv == null) {
        break missingId;
      }

      id = R.id.zzmm;
      TextView zzmm = rootView.findViewById(id);
      if (zzmm == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Casting the root requires it to be a
      // LinearLayout, and any other type throws a ClassCastException.
      return new ActivityMyInfoBinding((LinearLayout) rootView, addtext, change, commtext,
          community, companyName, edit, editLocation, binding_header, itemBaseInfo, itemJoinOrg,
          name, nametext, phone, rbman, rbsex, rbwoman, saveBtn, sextext, skilltv, zzmm);
    }
    // If every view but zzmm exists, all nineteen earlier lookups succeed and id still holds
    // R.id.zzmm here. getResourceName then yields its "package:type/entry" name, so the message
    // ends in ":id/zzmm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
