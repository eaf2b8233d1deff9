/*
 * Holds typed references to the views of the fragment_active_summary layout under a RelativeLayout
 * root, including a ScrollView, a RecyclerView and a MySpannableTextView. The static inflate
 * methods build the tree and hand it to bind. bind resolves nine views by id in the listed order
 * and stops at the first absent one with a NullPointerException carrying its resource name. The
 * private constructor only stores those references, and getRoot returns the root for the caller to
 * attach or show.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.widget.MySpannableTextView;
import com.ruffian.library.widget.RTextView;

public final class FragmentActiveSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView delete;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final RTextView miens;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView summary;

  /**
   * Typed as MySpannableTextView, so the layout must use that class for summary_content. A plain
   * TextView with this id fails the implicit cast in bind.
   */
  @NonNull
  public final MySpannableTextView summaryContent;

  private FragmentActiveSummaryBinding(@NonNull RelativeLayout rootView, @NonNull RTextView delete,
      @NonNull RelativeLayout empty, @NonNull ImageView emptyIv, @NonNull TextView emptyTip,
      @NonNull RTextView miens, @NonNull RecyclerView recycler, @NonNull ScrollView scrollview,
      @NonNull TextView summary, @NonNull MySpannableTextView summaryContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.empty = empty;
    this.emptyIv = emptyIv;
    this.emptyTip = emptyTip;
    this.miens = miens;
    this.recycler = recycler;
    this.scrollview = scrollview;
    this.summary = summary;
    this.summaryContent = summaryContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because the root is added with
   * parent.addView after inflating.
   */
  @NonNull
  public static FragmentActiveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires,
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_active_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id naming the exact view that was missing.
    // Views after it are never looked up.
    missingId: {
      id = R.id.delete;
      RTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.empty;
      RelativeLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = rootView.findViewById(id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.miens;
      RTextView miens = rootView.findViewById(id);
      if (miens == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_content;
      // The generic findViewById result is cast to MySpannableTextView on assignment, which throws
      // ClassCastException if the view has another class.
      MySpannableTextView summaryContent = rootView.findViewById(id);
      if (summaryContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentActiveSummaryBinding((RelativeLayout) rootView, delete, empty, emptyIv,
          emptyTip, miens, recycler, scrollview, summary, summaryContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing summary_content yields a message ending in
    // com.dorvivex.saftjx:id/summary_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
