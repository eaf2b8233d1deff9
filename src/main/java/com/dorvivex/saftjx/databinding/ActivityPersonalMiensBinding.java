/*
 * Holds typed references to the views of the activity_personal_miens layout. These include two
 * EditText fields, several label TextViews and divider Views, a RecyclerView, a ScrollView, an
 * RTextView named sure and a nested page-title binding. Both inflate overloads pass the new root
 * to bind. bind looks up each child by id and returns a complete binding or throws, naming the
 * first id it could not find. The root LinearLayout is reachable twice, through getRoot() and
 * through the public field rootView, and bind fills both with the same object.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityPersonalMiensBinding implements ViewBinding {
  /**
   * Backs getRoot(); it cannot share the name rootView with the public field below, and both end
   * up holding the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final View addressDiv;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final View contentDiv;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final TextView picDesc;

  @NonNull
  public final View picDiv;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView_. It is filled from rootView_2, which bind casts from the root it was
   * given; it is never found with findViewById.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDiv;

  /**
   * The first parameter, rootView, fills rootView_, and rootView_2 fills the public rootView
   * field; bind passes the same object for both.
   */
  private ActivityPersonalMiensBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPic,
      @NonNull View addressDiv, @NonNull TextView addressTitle, @NonNull TextView contentCount,
      @NonNull View contentDiv, @NonNull TextView contentTitle, @NonNull TextView editAddress,
      @NonNull EditText editContent, @NonNull EditText editTitle,
      @NonNull NormalPageTitleBinding header, @NonNull TextView picDesc, @NonNull View picDiv,
      @NonNull TextView picTitle, @NonNull RecyclerView recycler, @NonNull LinearLayout rootView_2,
      @NonNull ScrollView scroll, @NonNull RTextView sure, @NonNull TextView title,
      @NonNull View titleDiv) {
    this.rootView_ = rootView;
    this.addPic = addPic;
    this.addressDiv = addressDiv;
    this.addressTitle = addressTitle;
    this.contentCount = contentCount;
    this.contentDiv = contentDiv;
    this.contentTitle = contentTitle;
    this.editAddress = editAddress;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.header = header;
    this.picDesc = picDesc;
    this.picDiv = picDiv;
    this.picTitle = picTitle;
    this.recycler = recycler;
    this.rootView = rootView_2;
    this.scroll = scroll;
    this.sure = sure;
    this.title = title;
    this.titleDiv = titleDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPersonalMiensBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMiensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_miens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMiensBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. The
    // checks follow the field order, so with several views missing the first one listed is
    // reported.
    missingId: {
      id = R.id.add_pic;
      ImageView addPic = rootView.findViewById(id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.address_div;
      View addressDiv = rootView.findViewById(id);
      if (addressDiv == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.content_count;
      TextView contentCount = rootView.findViewById(id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.content_div;
      View contentDiv = rootView.findViewById(id);
      if (contentDiv == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.edit_address;
      // Looked up as a TextView, unlike edit_content and edit_title, which must be EditText.
      TextView editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives a null view.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.pic_desc;
      TextView picDesc = rootView.findViewById(id);
      if (picDesc == null) {
        break missingId;
      }

      id = R.id.pic_div;
      View picDiv = rootView.findViewById(id);
      if (picDiv == null) {
        break missingId;
      }

      id = R.id.pic_title;
      TextView picTitle = rootView.findViewById(id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a LinearLayout
      // throws ClassCastException before scroll, sure, title and titleDiv are checked. It needs no
      // null check because it is the argument itself.
      LinearLayout rootView_2 = (LinearLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_div;
      View titleDiv = rootView.findViewById(id);
      if (titleDiv == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object as rootView_2, so
      // getRoot() and the rootView field return the same view.
      return new ActivityPersonalMiensBinding((LinearLayout) rootView, addPic, addressDiv,
          addressTitle, contentCount, contentDiv, contentTitle, editAddress, editContent, editTitle,
          binding_header, picDesc, picDiv, picTitle, recycler, rootView_2, scroll, sure, title,
          titleDiv);
    }
    // getResourceName supplies the id's resource name, so the NullPointerException tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
