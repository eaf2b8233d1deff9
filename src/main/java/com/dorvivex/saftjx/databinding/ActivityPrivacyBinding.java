/*
 * Binds the activity_privacy layout. Its ConstraintLayout root must contain a TextView with id
 * content and an included title row with id header. bind checks content first, then header, and
 * wraps the header view in NormalPageTitleBinding. inflate creates the tree and relies on bind for
 * those checks.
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

public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    /**
     * Stored as the nested binding for the title row, so callers reach that row's children through
     * this object.
     */
    @NonNull
    public final NormalPageTitleBinding header;

    private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull NormalPageTitleBinding header) {
        this.rootView = rootView;
        this.content = content;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The title row is found as a plain View and then wrapped. Any exception from
            // NormalPageTitleBinding.bind propagates out of this method unchanged.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

            return new ActivityPrivacyBinding((ConstraintLayout) rootView, content,
                    binding_header);
        }
        // Reached only by breaking out of the block. id then names whichever lookup returned null;
        // if both views are absent, content is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
