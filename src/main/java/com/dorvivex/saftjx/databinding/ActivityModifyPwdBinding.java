/*
 * Exposes the views of the activity_modify_pwd layout as typed fields: three REditText inputs
 * (old_pwd, new_pwd, confim_pwd), the modify_pwd RTextView, two TextViews (forget, tips) and the
 * included title header. The single-argument inflate delegates to the three-argument form. That
 * form inflates unattached, optionally adds the root to a parent, and calls bind. bind is the only
 * path to the private constructor, and it throws instead of returning a partly filled object.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText confimPwd;

  @NonNull
  public final TextView forget;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RTextView modifyPwd;

  @NonNull
  public final REditText newPwd;

  @NonNull
  public final REditText oldPwd;

  @NonNull
  public final TextView tips;

  /**
   * Private, so instances exist only after bind has found every view. Each argument is stored as
   * given.
   */
  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull REditText confimPwd,
      @NonNull TextView forget, @NonNull NormalPageTitleBinding header,
      @NonNull RTextView modifyPwd, @NonNull REditText newPwd, @NonNull REditText oldPwd,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.confimPwd = confimPwd;
    this.forget = forget;
    this.header = header;
    this.modifyPwd = modifyPwd;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top view, a LinearLayout, for use with setContentView or a parent
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off means the returned View is the layout root itself, which is what
    // bind casts. A non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      // Performs the attach itself, which is why a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block turns each null lookup into a jump to the error path, and the id reported
    // is the last one assigned before the jump.
    missingId: {
      id = R.id.confim_pwd;
      REditText confimPwd = rootView.findViewById(id);
      if (confimPwd == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = rootView.findViewById(id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped in its own binding right after it is found, before the remaining
      // lookups run.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.modify_pwd;
      RTextView modifyPwd = rootView.findViewById(id);
      if (modifyPwd == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      REditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      REditText oldPwd = rootView.findViewById(id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, confimPwd, forget,
          binding_header, modifyPwd, newPwd, oldPwd, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
