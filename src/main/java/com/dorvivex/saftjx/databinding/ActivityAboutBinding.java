/*
 * Ties the views of the activity_about layout to typed fields. It includes a title bar that is
 * bound through its own NormalPageTitleBinding, not as a single view. inflate builds the layout
 * and calls bind. bind looks up each child by id, builds the nested binding from the header view,
 * and throws naming the first id it cannot find. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutTop;

  /**
   * Holds a whole nested binding, so the title bar's own views are reached as header's fields
   * rather than through this class.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logoTv;

  @NonNull
  public final TextView pcAddress;

  @NonNull
  public final TextView pcTip;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTip;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RTextView severTip;

  @NonNull
  public final TextView tip;

  /**
   * Private; bind alone creates instances, after every lookup including header has passed its null
   * check.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutTop,
      @NonNull NormalPageTitleBinding header, @NonNull ImageView logo, @NonNull TextView logoTv,
      @NonNull TextView pcAddress, @NonNull TextView pcTip, @NonNull TextView phone,
      @NonNull TextView phoneTip, @NonNull TextView privacy, @NonNull RTextView severTip,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.aboutTop = aboutTop;
    this.header = header;
    this.logo = logo;
    this.logoTv = logoTv;
    this.pcAddress = pcAddress;
    this.pcTip = pcTip;
    this.phone = phone;
    this.phoneTip = phoneTip;
    this.privacy = privacy;
    this.severTip = severTip;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, which matters only if the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root that parent's layout params;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the return and reaches the throw with id naming the view that failed,
    // header included.
    missingId: {
      id = R.id.about_top;
      ImageView aboutTop = rootView.findViewById(id);
      if (aboutTop == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because its type is decided by the included layout; only its
      // presence is checked here.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Binds the views inside the included header; this runs only after the header itself was
      // found, and its own lookups are handled by NormalPageTitleBinding.bind.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_tv;
      TextView logoTv = rootView.findViewById(id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.pc_address;
      TextView pcAddress = rootView.findViewById(id);
      if (pcAddress == null) {
        break missingId;
      }

      id = R.id.pc_tip;
      TextView pcTip = rootView.findViewById(id);
      if (pcTip == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_tip;
      TextView phoneTip = rootView.findViewById(id);
      if (phoneTip == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sever_tip;
      RTextView severTip = rootView.findViewById(id);
      if (severTip == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Passes the nested header binding rather than the raw header view, so callers never look up
      // the title bar's children themselves.
      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutTop, binding_header, logo,
          logoTv, pcAddress, pcTip, phone, phoneTip, privacy, severTip, tip);
    }
    // Names the missing view in the form package:id/entry; for a missing header it names the
    // include's id, not a view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
