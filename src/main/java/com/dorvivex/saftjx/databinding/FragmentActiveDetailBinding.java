/*
 * Holds typed references to the views of the fragment_active_detail layout, whose root is a
 * LoadingLayout. A caller gets an instance from inflate, which inflates the layout and passes the
 * root to bind, or by calling bind on a tree it has already inflated. bind looks up every child
 * view by resource id in a fixed order. It stops at the first view it cannot find and throws a
 * NullPointerException that names it. The root fills two slots: the private rootView returned by
 * getRoot, and the public load field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

import ezy.ui.layout.LoadingLayout;

public final class FragmentActiveDetailBinding implements ViewBinding {
  /**
   * The layout root as bind received it. bind casts the passed view to LoadingLayout, so a layout
   * with another root type fails with ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LoadingLayout rootView;

  /**
   * Each public view field is set once in the constructor from bind's lookups. None can be null
   * afterwards, because bind throws instead of passing a null on.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDiv;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final RTextView applyVerify;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final RTextView delete;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final TextView detailDiv;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final RTextView edit;

  /**
   * Same object as rootView. bind fills it by casting the root rather than searching by id, so
   * calls on load act on the whole layout.
   */
  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final RelativeLayout peopleList;

  @NonNull
  public final TextView phoneDiv;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView scope;

  @NonNull
  public final TextView scopeDiv;

  @NonNull
  public final ImageView scopeIcon;

  @NonNull
  public final ImageView scopeListArrow;

  @NonNull
  public final TextView scopeNum;

  @NonNull
  public final TextView scopeNumDiv;

  @NonNull
  public final TextView scopeNumTitle;

  @NonNull
  public final TextView scopeTip;

  @NonNull
  public final TextView scopeTitle;

  @NonNull
  public final RTextView showAddress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeDiv;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView verifyContent;

  @NonNull
  public final TextView verifyDiv;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final RTextView vpclass;

  /**
   * Private, so bind is the only way to build an instance. It stores the references in parameter
   * order and does no checks of its own, which leaves bind responsible for the non-null guarantee.
   */
  private FragmentActiveDetailBinding(@NonNull LoadingLayout rootView, @NonNull TextView address,
      @NonNull TextView addressDiv, @NonNull ImageView addressIcon,
      @NonNull RTextView applyVerify, @NonNull ImageView coverImg, @NonNull RTextView delete,
      @NonNull TextView detailContent, @NonNull TextView detailDiv, @NonNull TextView detailTitle,
      @NonNull RTextView edit, @NonNull LoadingLayout load, @NonNull RelativeLayout peopleList,
      @NonNull TextView phoneDiv, @NonNull ImageView phoneIcon, @NonNull TextView phoneName,
      @NonNull TextView phoneNum, @NonNull RecyclerView recycler, @NonNull TextView scope,
      @NonNull TextView scopeDiv, @NonNull ImageView scopeIcon, @NonNull ImageView scopeListArrow,
      @NonNull TextView scopeNum, @NonNull TextView scopeNumDiv, @NonNull TextView scopeNumTitle,
      @NonNull TextView scopeTip, @NonNull TextView scopeTitle, @NonNull RTextView showAddress,
      @NonNull TextView time, @NonNull TextView timeDiv, @NonNull ImageView timeIcon,
      @NonNull TextView title, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView verifyContent, @NonNull TextView verifyDiv, @NonNull TextView verifyTitle,
      @NonNull RTextView vpclass) {
    this.rootView = rootView;
    this.address = address;
    this.addressDiv = addressDiv;
    this.addressIcon = addressIcon;
    this.applyVerify = applyVerify;
    this.coverImg = coverImg;
    this.delete = delete;
    this.detailContent = detailContent;
    this.detailDiv = detailDiv;
    this.detailTitle = detailTitle;
    this.edit = edit;
    this.load = load;
    this.peopleList = peopleList;
    this.phoneDiv = phoneDiv;
    this.phoneIcon = phoneIcon;
    this.phoneName = phoneName;
    this.phoneNum = phoneNum;
    this.recycler = recycler;
    this.scope = scope;
    this.scopeDiv = scopeDiv;
    this.scopeIcon = scopeIcon;
    this.scopeListArrow = scopeListArrow;
    this.scopeNum = scopeNum;
    this.scopeNumDiv = scopeNumDiv;
    this.scopeNumTitle = scopeNumTitle;
    this.scopeTip = scopeTip;
    this.scopeTitle = scopeTitle;
    this.showAddress = showAddress;
    this.time = time;
    this.timeDiv = timeDiv;
    this.timeIcon = timeIcon;
    this.title = title;
    this.titleLayout = titleLayout;
    this.verifyContent = verifyContent;
    this.verifyDiv = verifyDiv;
    this.verifyTitle = verifyTitle;
    this.vpclass = vpclass;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LoadingLayout, so callers can use that
   * class's methods without a cast.
   */
  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attaching. With no parent, LayoutInflater does not turn
   * the root element's layout_ attributes into LayoutParams at this point.
   */
  @NonNull
  public static FragmentActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, then binds it. parent may be null only when attachToParent is false: with
   * true, the code calls parent.addView, and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become LayoutParams suited to that parent.
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_active_detail, parent, false);
    // Attaching is done by hand after the LayoutParams exist, which adds the root at the end of
    // the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as a NullPointerException from bind. When attachToParent is
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Builds the binding from an inflated tree whose root must be this layout's LoadingLayout.
   * findViewById searches rootView and all its descendants, so a view is found at any depth. If
   * two views share an id, the first one the search reaches is the one bound.
   */
  @NonNull
  public static FragmentActiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, so the
    // code after the block can name that view. Falling through the end is impossible, because the
    // block's last statement is a return.
    missingId: {
      // id is assigned before every lookup, not passed inline, so it is correct whichever break
      // fires. Lookups run in this order, and only the first missing view is reported even if
      // several are absent.
      id = R.id.address;
      // findViewById is generic, so assigning its result to TextView casts it. A view with this id
      // but an unrelated class throws ClassCastException here, not the missing-view error.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_div;
      TextView addressDiv = rootView.findViewById(id);
      if (addressDiv == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.apply_verify;
      RTextView applyVerify = rootView.findViewById(id);
      if (applyVerify == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.delete;
      RTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detail_content;
      TextView detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detail_div;
      TextView detailDiv = rootView.findViewById(id);
      if (detailDiv == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.edit;
      RTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // load has no lookup: the root is cast directly, so this step can never break out of the
      // block. A root that is not a LoadingLayout throws ClassCastException here, after the ten
      // lookups above have succeeded.
      LoadingLayout load = (LoadingLayout) rootView;

      // The lookups resume after the root cast. A missing people_list is reported only if the root
      // cast above succeeded.
      id = R.id.people_list;
      RelativeLayout peopleList = rootView.findViewById(id);
      if (peopleList == null) {
        break missingId;
      }

      id = R.id.phone_div;
      TextView phoneDiv = rootView.findViewById(id);
      if (phoneDiv == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = rootView.findViewById(id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scope;
      TextView scope = rootView.findViewById(id);
      if (scope == null) {
        break missingId;
      }

      id = R.id.scope_div;
      TextView scopeDiv = rootView.findViewById(id);
      if (scopeDiv == null) {
        break missingId;
      }

      id = R.id.scope_icon;
      ImageView scopeIcon = rootView.findViewById(id);
      if (scopeIcon == null) {
        break missingId;
      }

      id = R.id.scope_list_arrow;
      ImageView scopeListArrow = rootView.findViewById(id);
      if (scopeListArrow == null) {
        break missingId;
      }

      id = R.id.scope_num;
      TextView scopeNum = rootView.findViewById(id);
      if (scopeNum == null) {
        break missingId;
      }

      id = R.id.scope_num_div;
      TextView scopeNumDiv = rootView.findViewById(id);
      if (scopeNumDiv == null) {
        break missingId;
      }

      id = R.id.scope_num_title;
      TextView scopeNumTitle = rootView.findViewById(id);
      if (scopeNumTitle == null) {
        break missingId;
      }

      id = R.id.scope_tip;
      TextView scopeTip = rootView.findViewById(id);
      if (scopeTip == null) {
        break missingId;
      }

      id = R.id.scope_title;
      TextView scopeTitle = rootView.findViewById(id);
      if (scopeTitle == null) {
        break missingId;
      }

      id = R.id.show_address;
      RTextView showAddress = rootView.findViewById(id);
      if (showAddress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_div;
      TextView timeDiv = rootView.findViewById(id);
      if (timeDiv == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.verify_content;
      TextView verifyContent = rootView.findViewById(id);
      if (verifyContent == null) {
        break missingId;
      }

      id = R.id.verify_div;
      TextView verifyDiv = rootView.findViewById(id);
      if (verifyDiv == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = rootView.findViewById(id);
      if (verifyTitle == null) {
        break missingId;
      }

      // Last lookup. A missing vpclass is reported only when every earlier view was found.
      id = R.id.vpclass;
      RTextView vpclass = rootView.findViewById(id);
      if (vpclass == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The first argument is the same root cast
      // again, so rootView and load end up as one object.
      return new FragmentActiveDetailBinding((LoadingLayout) rootView, address, addressDiv,
          addressIcon, applyVerify, coverImg, delete, detailContent, detailDiv, detailTitle, edit,
          load, peopleList, phoneDiv, phoneIcon, phoneName, phoneNum, recycler, scope, scopeDiv,
          scopeIcon, scopeListArrow, scopeNum, scopeNumDiv, scopeNumTitle, scopeTip, scopeTitle,
          showAddress, time, timeDiv, timeIcon, title, titleLayout, verifyContent, verifyDiv,
          verifyTitle, vpclass);
    }
    // This is reached only by a break. getResourceName turns the int ID into a readable name such
    // as "com.dorvivex.saftjx:id/address".
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. The error is a NullPointerException even though nothing was
    // dereferenced, so code that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
