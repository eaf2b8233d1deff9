/*
 * Gives typed access to the notice_recycler_item layout: an RImageView, two text views and the
 * ConstraintLayout root, which is also exposed as nitem. Both inflate overloads build the tree and
 * defer to bind, which checks the three child ids and throws on the first missing one.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class NoticeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView ivIntroduceImg;

  @NonNull
  public final ConstraintLayout nitem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIntroduceName;

  private NoticeRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView ivIntroduceImg, @NonNull ConstraintLayout nitem, @NonNull TextView title,
      @NonNull TextView tvIntroduceName) {
    this.rootView = rootView;
    this.ivIntroduceImg = ivIntroduceImg;
    this.nitem = nitem;
    this.title = title;
    this.tvIntroduceName = tvIntroduceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below when requested and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.notice_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_introduce_img;
      RImageView ivIntroduceImg = rootView.findViewById(id);
      if (ivIntroduceImg == null) {
        break missingId;
      }

      // nitem is the root cast rather than a lookup, so it has no null check and needs no id; if
      // the root is not a ConstraintLayout this throws before title is searched.
      ConstraintLayout nitem = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_introduce_name;
      TextView tvIntroduceName = rootView.findViewById(id);
      if (tvIntroduceName == null) {
        break missingId;
      }

      return new NoticeRecyclerItemBinding((ConstraintLayout) rootView, ivIntroduceImg, nitem,
          title, tvIntroduceName);
    }
    // Reached only by a break; id holds the id of the lookup that returned null, so if title is
    // missing the name given is title's, not tv_introduce_name's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
