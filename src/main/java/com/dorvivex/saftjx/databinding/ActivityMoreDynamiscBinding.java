/*
 * Binds the activity_more_dynamisc layout: an included title header, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. inflate creates the view tree unattached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the three ids in
 * order and constructs the binding, or throws a NullPointerException naming the first id absent
 * from the tree.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMoreDynamiscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityMoreDynamiscBinding(@NonNull LinearLayout rootView,
      @NonNull NormalPageTitleBinding header, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.header = header;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDynamiscBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the inflated root is left detached and has no parent to
    // size its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDynamiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the layout's root, not the parent, and bind can
    // cast it. The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_more_dynamisc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDynamiscBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each of the three lookups that fails breaks straight to the throw after this block.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Reaches this only when all three views were found, and the cast requires a LinearLayout
      // root.
      return new ActivityMoreDynamiscBinding((LinearLayout) rootView, binding_header, recycler,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
