/*
 * Turns the activity_unit_info_input layout, rooted in a LinearLayout, into one object holding its
 * seventeen required children as typed final fields. The inflate overloads create the tree and
 * always finish through bind. bind walks the ids in declaration order and stops at the first miss
 * with a NullPointerException naming that id. The header child is converted into a
 * NormalPageTitleBinding. Text inputs, their titles and their divider views are each held
 * separately, so callers read and write form values straight through these fields.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityUnitInfoInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addEdit;

  @NonNull
  public final ImageView addIv;

  /**
   * Like the other Div fields, held only as a plain View.
   */
  @NonNull
  public final View communityDiv;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final EditText peopleCount;

  @NonNull
  public final View peopleCountDiv;

  @NonNull
  public final TextView peopleCountTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final EditText underCount;

  @NonNull
  public final View underCountDiv;

  @NonNull
  public final TextView underCountTitle;

  @NonNull
  public final View underNameDiv;

  @NonNull
  public final TextView underNameTitle;

  /**
   * Parameters are positional and many neighbours share a type (EditText, TextView, View), so
   * swapping two of them in the call from bind would still compile but bind the wrong views.
   */
  private ActivityUnitInfoInputBinding(@NonNull LinearLayout rootView, @NonNull EditText addEdit,
      @NonNull ImageView addIv, @NonNull View communityDiv,
      @NonNull NormalPageTitleBinding header, @NonNull EditText name, @NonNull TextView nameTitle,
      @NonNull NestedScrollView nested, @NonNull EditText peopleCount, @NonNull View peopleCountDiv,
      @NonNull TextView peopleCountTitle, @NonNull RecyclerView recycler, @NonNull RTextView sure,
      @NonNull EditText underCount, @NonNull View underCountDiv, @NonNull TextView underCountTitle,
      @NonNull View underNameDiv, @NonNull TextView underNameTitle) {
    this.rootView = rootView;
    this.addEdit = addEdit;
    this.addIv = addIv;
    this.communityDiv = communityDiv;
    this.header = header;
    this.name = name;
    this.nameTitle = nameTitle;
    this.nested = nested;
    this.peopleCount = peopleCount;
    this.peopleCountDiv = peopleCountDiv;
    this.peopleCountTitle = peopleCountTitle;
    this.recycler = recycler;
    this.sure = sure;
    this.underCount = underCount;
    this.underCountDiv = underCountDiv;
    this.underCountTitle = underCountTitle;
    this.underNameDiv = underNameDiv;
    this.underNameTitle = underNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns the inflated root; bind needs that root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_unit_info_input, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitInfoInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_edit;
      // Lookups search rootView and its descendants; the first miss stops the walk, so later ids
      // are not checked at all.
      EditText addEdit = rootView.findViewById(id);
      if (addEdit == null) {
        break missingId;
      }

      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.community_div;
      View communityDiv = rootView.findViewById(id);
      if (communityDiv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is the fourth lookup; its children are then reached through the nested binding
      // instead of this class.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.people_count;
      EditText peopleCount = rootView.findViewById(id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.people_count_div;
      View peopleCountDiv = rootView.findViewById(id);
      if (peopleCountDiv == null) {
        break missingId;
      }

      id = R.id.people_count_title;
      TextView peopleCountTitle = rootView.findViewById(id);
      if (peopleCountTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.under_count;
      EditText underCount = rootView.findViewById(id);
      if (underCount == null) {
        break missingId;
      }

      id = R.id.under_count_div;
      View underCountDiv = rootView.findViewById(id);
      if (underCountDiv == null) {
        break missingId;
      }

      id = R.id.under_count_title;
      TextView underCountTitle = rootView.findViewById(id);
      if (underCountTitle == null) {
        break missingId;
      }

      id = R.id.under_name_div;
      View underNameDiv = rootView.findViewById(id);
      if (underNameDiv == null) {
        break missingId;
      }

      id = R.id.under_name_title;
      TextView underNameTitle = rootView.findViewById(id);
      if (underNameTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityUnitInfoInputBinding((LinearLayout) rootView, addEdit, addIv, communityDiv,
          binding_header, name, nameTitle, nested, peopleCount, peopleCountDiv, peopleCountTitle,
          recycler, sure, underCount, underCountDiv, underCountTitle, underNameDiv, underNameTitle);
    }
    // The failing id survives the break; with both sure and under_count missing, for example, sure
    // is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
