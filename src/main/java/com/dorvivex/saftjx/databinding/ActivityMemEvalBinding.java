/*
 * Gives an activity typed, non-null access to the views of the activity_mem_eval layout. These are
 * three sets of an ImageView, an RTextView and a RecyclerView, named good, normal and bad, plus a
 * NestedScrollView, the included title header and the RTextView sure. Both inflate overloads end
 * in bind, which looks up every required id under the root. bind then either builds the instance
 * through the private constructor or throws, naming the first id it could not find. Every field is
 * final and set once, so an instance never changes after it is built.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityMemEvalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badMore;

  @NonNull
  public final RTextView badzyz;

  @NonNull
  public final ImageView goodMore;

  @NonNull
  public final RTextView goodzyz;

  /**
   * Holds a binding for the included title layout rather than a View, and the title's own views
   * are reached through it.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ImageView normalMore;

  @NonNull
  public final RTextView normalzyz;

  @NonNull
  public final RecyclerView recyclerBad;

  @NonNull
  public final RecyclerView recyclerGood;

  @NonNull
  public final RecyclerView recyclerNormal;

  @NonNull
  public final RTextView sure;

  private ActivityMemEvalBinding(@NonNull LinearLayout rootView, @NonNull ImageView badMore,
      @NonNull RTextView badzyz, @NonNull ImageView goodMore, @NonNull RTextView goodzyz,
      @NonNull NormalPageTitleBinding header, @NonNull NestedScrollView nested,
      @NonNull ImageView normalMore, @NonNull RTextView normalzyz,
      @NonNull RecyclerView recyclerBad, @NonNull RecyclerView recyclerGood,
      @NonNull RecyclerView recyclerNormal, @NonNull RTextView sure) {
    this.rootView = rootView;
    this.badMore = badMore;
    this.badzyz = badzyz;
    this.goodMore = goodMore;
    this.goodzyz = goodzyz;
    this.header = header;
    this.nested = nested;
    this.normalMore = normalMore;
    this.normalzyz = normalzyz;
    this.recyclerBad = recyclerBad;
    this.recyclerGood = recyclerGood;
    this.recyclerNormal = recyclerNormal;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top-level LinearLayout, which is the view a caller passes to
    // setContentView or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMemEvalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters have nothing to be resolved against, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, because an attaching LayoutInflater
    // returns the parent instead of the new view, and bind needs the layout's own root. A non-null
    // parent still supplies matching layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_mem_eval, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemEvalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so the code after the
    // block runs only with id holding the id that came back null. Because lookups run in field
    // order, only the first absent view is reported.
    missingId: {
      id = R.id.bad_more;
      ImageView badMore = rootView.findViewById(id);
      if (badMore == null) {
        break missingId;
      }

      id = R.id.badzyz;
      RTextView badzyz = rootView.findViewById(id);
      if (badzyz == null) {
        break missingId;
      }

      id = R.id.good_more;
      ImageView goodMore = rootView.findViewById(id);
      if (goodMore == null) {
        break missingId;
      }

      id = R.id.goodzyz;
      RTextView goodzyz = rootView.findViewById(id);
      if (goodzyz == null) {
        break missingId;
      }

      id = R.id.header;
      // The included header is found as a plain View and passed to NormalPageTitleBinding.bind,
      // whose result is stored instead of the view.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.normal_more;
      ImageView normalMore = rootView.findViewById(id);
      if (normalMore == null) {
        break missingId;
      }

      id = R.id.normalzyz;
      RTextView normalzyz = rootView.findViewById(id);
      if (normalzyz == null) {
        break missingId;
      }

      id = R.id.recycler_bad;
      RecyclerView recyclerBad = rootView.findViewById(id);
      if (recyclerBad == null) {
        break missingId;
      }

      id = R.id.recycler_good;
      RecyclerView recyclerGood = rootView.findViewById(id);
      if (recyclerGood == null) {
        break missingId;
      }

      id = R.id.recycler_normal;
      RecyclerView recyclerNormal = rootView.findViewById(id);
      if (recyclerNormal == null) {
        break missingId;
      }

      id = R.id.sure;
      RTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and any other type fails this cast with a
      // ClassCastException even after every lookup has succeeded.
      return new ActivityMemEvalBinding((LinearLayout) rootView, badMore, badzyz, goodMore,
          goodzyz, binding_header, nested, normalMore, normalzyz, recyclerBad, recyclerGood,
          recyclerNormal, sure);
    }
    // getResourceName returns the "package:type/entry" form, so if only recycler_good were absent
    // the message would end in ":id/recycler_good".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
