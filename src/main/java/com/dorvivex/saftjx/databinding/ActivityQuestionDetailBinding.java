/*
 * Binds the activity_question_detail layout. Its LinearLayout root must contain an included title
 * row, a NestedScrollView, a RecyclerView and a Button, found by the ids header, nested, recycler
 * and submit. inflate builds the tree and hands it to bind. bind checks those ids in that order,
 * wraps the title row in NormalPageTitleBinding, and returns the object or throws naming the first
 * absent id.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalPageTitleBinding header;

    /**
     * nested and recycler are each looked up from the root. bind does not check whether one
     * contains the other.
     */
    @NonNull
    public final NestedScrollView nested;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Button submit;

    private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView,
            @NonNull NormalPageTitleBinding header, @NonNull NestedScrollView nested,
            @NonNull RecyclerView recycler, @NonNull Button submit) {
        this.rootView = rootView;
        this.header = header;
        this.nested = nested;
        this.recycler = recycler;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. The view joins it solely through
        // the addView branch, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // header is checked first, so a layout lacking every required child reports header. The
        // wrap call also runs before nested, recycler and submit are searched for.
        missingId: {
            id = R.id.header;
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

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException at this cast.
            return new ActivityQuestionDetailBinding((LinearLayout) rootView, binding_header,
                    nested, recycler, submit);
        }
        // id here is the first of the four lookups that returned null. Its resource name becomes
        // part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
