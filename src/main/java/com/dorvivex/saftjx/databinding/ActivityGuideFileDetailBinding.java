/*
 * Holds typed references to the views of the activity_guide_file_detail layout, so callers can
 * reach them without their own findViewById lookups. Callers can go through either inflate
 * overload, which both end in bind, or pass an already inflated tree straight to bind. bind looks
 * up all twenty-one child views by id in a fixed order and wraps the header subtree in its own
 * NormalPageTitleBinding. Only after every lookup succeeds does it call the private constructor,
 * so every field of an instance is non-null. A tree without one of those ids makes bind throw
 * rather than return a partial binding.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityGuideFileDetailBinding implements ViewBinding {
  /**
   * The root view of the inflated tree. bind casts the view it receives to LinearLayout only after
   * all lookups pass, so a root of another type throws ClassCastException at that last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RTextView contentflag;

  @NonNull
  public final TextView contenttitle;

  @NonNull
  public final TextView filedesc;

  @NonNull
  public final RTextView fileflag;

  @NonNull
  public final LinearLayout files;

  @NonNull
  public final TextView filetitle;

  @NonNull
  public final TextView gtitle;

  /**
   * Binding for the header subtree. bind builds it with NormalPageTitleBinding.bind from the view
   * whose id is header; it holds no plain view reference.
   */
  @NonNull
  public final NormalPageTitleBinding header;

  @NonNull
  public final NestedScrollView nested;

  /**
   * The first of four RecyclerView fields, each resolved by its own id. bind fails if any one of
   * the four is absent from the tree.
   */
  @NonNull
  public final RecyclerView recyclerExcels;

  @NonNull
  public final RecyclerView recyclerImgs;

  @NonNull
  public final RecyclerView recyclerPdfs;

  @NonNull
  public final RecyclerView recyclerWords;

  @NonNull
  public final View timeDiv;

  @NonNull
  public final TextView timetitle;

  @NonNull
  public final TextView timevalue;

  @NonNull
  public final View titleDiv;

  @NonNull
  public final View unitDiv;

  @NonNull
  public final TextView unittitle;

  @NonNull
  public final TextView unitvalue;

  /**
   * Private, so bind is the only way to create an instance. Each reference is stored once here and
   * never reassigned.
   */
  private ActivityGuideFileDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RTextView contentflag, @NonNull TextView contenttitle, @NonNull TextView filedesc,
      @NonNull RTextView fileflag, @NonNull LinearLayout files, @NonNull TextView filetitle,
      @NonNull TextView gtitle, @NonNull NormalPageTitleBinding header,
      @NonNull NestedScrollView nested, @NonNull RecyclerView recyclerExcels,
      @NonNull RecyclerView recyclerImgs, @NonNull RecyclerView recyclerPdfs,
      @NonNull RecyclerView recyclerWords, @NonNull View timeDiv, @NonNull TextView timetitle,
      @NonNull TextView timevalue, @NonNull View titleDiv, @NonNull View unitDiv,
      @NonNull TextView unittitle, @NonNull TextView unitvalue) {
    this.rootView = rootView;
    this.content = content;
    this.contentflag = contentflag;
    this.contenttitle = contenttitle;
    this.filedesc = filedesc;
    this.fileflag = fileflag;
    this.files = files;
    this.filetitle = filetitle;
    this.gtitle = gtitle;
    this.header = header;
    this.nested = nested;
    this.recyclerExcels = recyclerExcels;
    this.recyclerImgs = recyclerImgs;
    this.recyclerPdfs = recyclerPdfs;
    this.recyclerWords = recyclerWords;
    this.timeDiv = timeDiv;
    this.timetitle = timetitle;
    this.timevalue = timevalue;
    this.titleDiv = titleDiv;
    this.unitDiv = unitDiv;
    this.unittitle = unittitle;
    this.unitvalue = unitvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to read its layout_ attributes;
    // the caller must add it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own LinearLayout rather
    // than the parent. A non-null parent only supplies layout parameters, and the view is added to
    // it just below.
    View root = inflater.inflate(R.layout.activity_guide_file_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideFileDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out to the error below.
    int id;
    // id is declared outside this labeled block so that after a break it still holds the id whose
    // lookup failed, and the exception can name that view.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // casts it, so a view with this id but a different class throws ClassCastException instead
      // of breaking out.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentflag;
      RTextView contentflag = rootView.findViewById(id);
      if (contentflag == null) {
        break missingId;
      }

      id = R.id.contenttitle;
      TextView contenttitle = rootView.findViewById(id);
      if (contenttitle == null) {
        break missingId;
      }

      id = R.id.filedesc;
      TextView filedesc = rootView.findViewById(id);
      if (filedesc == null) {
        break missingId;
      }

      id = R.id.fileflag;
      RTextView fileflag = rootView.findViewById(id);
      if (fileflag == null) {
        break missingId;
      }

      id = R.id.files;
      LinearLayout files = rootView.findViewById(id);
      if (files == null) {
        break missingId;
      }

      id = R.id.filetitle;
      TextView filetitle = rootView.findViewById(id);
      if (filetitle == null) {
        break missingId;
      }

      id = R.id.gtitle;
      TextView gtitle = rootView.findViewById(id);
      if (gtitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to NormalPageTitleBinding.bind, which
      // resolves that subtree's own children.
      NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.recycler_excels;
      RecyclerView recyclerExcels = rootView.findViewById(id);
      if (recyclerExcels == null) {
        break missingId;
      }

      id = R.id.recycler_imgs;
      RecyclerView recyclerImgs = rootView.findViewById(id);
      if (recyclerImgs == null) {
        break missingId;
      }

      id = R.id.recycler_pdfs;
      RecyclerView recyclerPdfs = rootView.findViewById(id);
      if (recyclerPdfs == null) {
        break missingId;
      }

      id = R.id.recycler_words;
      RecyclerView recyclerWords = rootView.findViewById(id);
      if (recyclerWords == null) {
        break missingId;
      }

      id = R.id.time_div;
      View timeDiv = rootView.findViewById(id);
      if (timeDiv == null) {
        break missingId;
      }

      id = R.id.timetitle;
      TextView timetitle = rootView.findViewById(id);
      if (timetitle == null) {
        break missingId;
      }

      id = R.id.timevalue;
      TextView timevalue = rootView.findViewById(id);
      if (timevalue == null) {
        break missingId;
      }

      id = R.id.title_div;
      View titleDiv = rootView.findViewById(id);
      if (titleDiv == null) {
        break missingId;
      }

      id = R.id.unit_div;
      View unitDiv = rootView.findViewById(id);
      if (unitDiv == null) {
        break missingId;
      }

      id = R.id.unittitle;
      TextView unittitle = rootView.findViewById(id);
      if (unittitle == null) {
        break missingId;
      }

      id = R.id.unitvalue;
      TextView unitvalue = rootView.findViewById(id);
      if (unitvalue == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded.
      return new ActivityGuideFileDetailBinding((LinearLayout) rootView, content, contentflag,
          contenttitle, filedesc, fileflag, files, filetitle, gtitle, binding_header, nested,
          recyclerExcels, recyclerImgs, recyclerPdfs, recyclerWords, timeDiv, timetitle, timevalue,
          titleDiv, unitDiv, unittitle, unitvalue);
    }
    // getResourceName turns the numeric id back into a name such as package:id/recycler_pdfs, so
    // the message shows which view is missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
