/*
 * Binds the activity_notice_detail layout, rooted in a LinearLayout, to seven children: five
 * TextViews, an RImageView and the title bar wrapped as a NormalPageTitleBinding. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up each id in turn and constructs
 * the binding only when none is missing. If one is absent, it throws NullPointerException carrying
 * that id's resource name, and no binding is produced.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView div;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RImageView newPic;

  @NonNull
  public final TextView pubTime;

  @NonNull
  public final TextView pubsoure;

  @NonNull
  public final TextView titleText;

  /**
   * Private constructor reached only from bind once all seven views are known to be non-null. The
   * fields are final, so they cannot be swapped later.
   */
  private ActivityNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView div, @NonNull NormalPageTitleBinding header, @NonNull RImageView newPic,
      @NonNull TextView pubTime, @NonNull TextView pubsoure, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.div = div;
    this.header = header;
    this.newPic = newPic;
    this.pubTime = pubTime;
    this.pubsoure = pubsoure;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params only. Attachment is done by addView,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, div, header, newPic, pubTime, pubsoure, title_text. id is assigned
    // before each, so the first null lookup determines the reported id.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.div;
      TextView div = (TextView) rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view was checked just above, so the nested binding is built from a non-null
      // view.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.newPic;
      // Throws ClassCastException if the view with this id is not an RImageView.
      RImageView newPic = (RImageView) rootView.findViewById(id);
      if (newPic == null) {
        break missingId;
      }

      id = R.id.pubTime;
      TextView pubTime = (TextView) rootView.findViewById(id);
      if (pubTime == null) {
        break missingId;
      }

      id = R.id.pubsoure;
      TextView pubsoure = (TextView) rootView.findViewById(id);
      if (pubsoure == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout or this cast fails.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, content, div, binding_header,
          newPic, pubTime, pubsoure, titleText);
    }
    // For example, if only title_text is missing, id still holds R.id.title_text and its name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
