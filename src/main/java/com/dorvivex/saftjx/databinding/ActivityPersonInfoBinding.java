/*
 * Holds typed references to the seventeen child views of the activity_person_info layout, among
 * them two lists, a refresh container and a nested page-title binding. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or from bind on a view they
 * already have. bind checks each id in the order the fields are declared. It throws with the
 * resource name of the first id it cannot find, so a returned binding has no null fields.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adminFlag;

  @NonNull
  public final ImageView dh;

  /**
   * Typed as plain View, so the lookup only requires some view with this id, whatever its class.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView hdzs;

  /**
   * Nested binding for the page title; its own child views are reached through it, not through
   * this class.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final LinearLayout infoRight;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView natrue;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerSkill;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView ryzs;

  @NonNull
  public final TextView yxzyz;

  @NonNull
  public final TextView yxzyzDesc;

  /**
   * Private, so the only way to fill these fields is through bind, after every lookup has passed.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView adminFlag,
      @NonNull ImageView dh, @NonNull View div, @NonNull ImageView gender, @NonNull TextView hdzs,
      @NonNull NormalPageTitleBinding header, @NonNull LinearLayout infoRight,
      @NonNull RImageView logo, @NonNull TextView name, @NonNull TextView natrue,
      @NonNull TextView phone, @NonNull RecyclerView recyclerContent,
      @NonNull RecyclerView recyclerSkill, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView ryzs, @NonNull TextView yxzyz, @NonNull TextView yxzyzDesc) {
    this.rootView = rootView;
    this.adminFlag = adminFlag;
    this.dh = dh;
    this.div = div;
    this.gender = gender;
    this.hdzs = hdzs;
    this.header = header;
    this.infoRight = infoRight;
    this.logo = logo;
    this.name = name;
    this.natrue = natrue;
    this.phone = phone;
    this.recyclerContent = recyclerContent;
    this.recyclerSkill = recyclerSkill;
    this.refresh = refresh;
    this.ryzs = ryzs;
    this.yxzyz = yxzyz;
    this.yxzyzDesc = yxzyzDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added with
    // addView instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so the break leaves it pointing at the view that was not
    // found; the code after the block reads it only on that path.
    missingId: {
      id = R.id.admin_flag;
      ImageView adminFlag = rootView.findViewById(id);
      if (adminFlag == null) {
        break missingId;
      }

      id = R.id.dh;
      ImageView dh = rootView.findViewById(id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.hdzs;
      TextView hdzs = rootView.findViewById(id);
      if (hdzs == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only once header is known to exist; by this point five earlier lookups have already
      // passed.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.info_right;
      LinearLayout infoRight = rootView.findViewById(id);
      if (infoRight == null) {
        break missingId;
      }

      id = R.id.logo;
      RImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.natrue;
      TextView natrue = rootView.findViewById(id);
      if (natrue == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_skill;
      RecyclerView recyclerSkill = rootView.findViewById(id);
      if (recyclerSkill == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.ryzs;
      TextView ryzs = rootView.findViewById(id);
      if (ryzs == null) {
        break missingId;
      }

      id = R.id.yxzyz;
      TextView yxzyz = rootView.findViewById(id);
      if (yxzyz == null) {
        break missingId;
      }

      id = R.id.yxzyz_desc;
      TextView yxzyzDesc = rootView.findViewById(id);
      if (yxzyzDesc == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a missing id is reported before a
      // wrong root type would be.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, adminFlag, dh, div, gender,
          hdzs, binding_header, infoRight, logo, name, natrue, phone, recyclerContent,
          recyclerSkill, refresh, ryzs, yxzyz, yxzyzDesc);
    }
    // The resource name replaces the bare number, so the NullPointerException tells which id is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
