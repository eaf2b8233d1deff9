/*
 * Gives typed access to the my_fragment layout: a LinearLayout root holding a refresh container,
 * three recyclers, image and text views, two RTextViews and an included title bar. bind finds each
 * child by id in a fixed order and nests a NormalPageTitleBinding for the header, so callers reach
 * the title bar's views through header rather than through this class. Both inflate overloads
 * create the view tree and then call bind; the private constructor only stores what bind
 * validated.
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
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adminFlag;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView dh;

  /**
   * Holds a nested binding rather than a View, so callers reach the title bar's views as
   * header.back, header.title and the rest.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView loginOut;

  @NonNull
  public final RImageView logo;

  @NonNull
  public final RecyclerView myRecyclerAdmin;

  @NonNull
  public final RecyclerView myRecyclerNormal;

  @NonNull
  public final RecyclerView myRecyclerOther;

  @NonNull
  public final TextView name;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final RTextView star;

  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView adminFlag,
      @NonNull TextView desc, @NonNull ImageView dh, @NonNull NormalPageTitleBinding header,
      @NonNull RTextView loginOut, @NonNull RImageView logo,
      @NonNull RecyclerView myRecyclerAdmin, @NonNull RecyclerView myRecyclerNormal,
      @NonNull RecyclerView myRecyclerOther, @NonNull TextView name,
      @NonNull SmartRefreshLayout refresh, @NonNull ImageView scan, @NonNull RTextView star) {
    this.rootView = rootView;
    this.adminFlag = adminFlag;
    this.desc = desc;
    this.dh = dh;
    this.header = header;
    this.loginOut = loginOut;
    this.logo = logo;
    this.myRecyclerAdmin = myRecyclerAdmin;
    this.myRecyclerNormal = myRecyclerNormal;
    this.myRecyclerOther = myRecyclerOther;
    this.name = name;
    this.refresh = refresh;
    this.scan = scan;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated root without attaching it; attachToParent
    // true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first lookup returning null, and id still holds that lookup's
    // id for the message below; views after it are not searched.
    missingId: {
      id = R.id.admin_flag;
      ImageView adminFlag = rootView.findViewById(id);
      if (adminFlag == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dh;
      ImageView dh = rootView.findViewById(id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound as a whole NormalPageTitleBinding, whose bind looks up back,
      // right_btn, right_image and title inside it; if one is missing, that nested bind throws its
      // own exception naming that id, and loginOut and the later ids are not searched.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.loginOut;
      RTextView loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.logo;
      RImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.my_recycler_admin;
      RecyclerView myRecyclerAdmin = rootView.findViewById(id);
      if (myRecyclerAdmin == null) {
        break missingId;
      }

      id = R.id.my_recycler_normal;
      RecyclerView myRecyclerNormal = rootView.findViewById(id);
      if (myRecyclerNormal == null) {
        break missingId;
      }

      id = R.id.my_recycler_other;
      RecyclerView myRecyclerOther = rootView.findViewById(id);
      if (myRecyclerOther == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Unlike the list layouts, the refresh container here is a child found by id, not the root,
      // so the root stays a LinearLayout.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.star;
      RTextView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      // Only the root is cast without a check; a root other than a LinearLayout gives
      // ClassCastException after all thirteen lookups succeeded.
      return new MyFragmentBinding((LinearLayout) rootView, adminFlag, desc, dh, binding_header,
          loginOut, logo, myRecyclerAdmin, myRecyclerNormal, myRecyclerOther, name, refresh, scan,
          star);
    }
    // getResourceName turns the integer id into its package:type/name form so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
