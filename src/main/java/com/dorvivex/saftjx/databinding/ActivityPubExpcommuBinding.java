/*
 * Binds the activity_pub_expcommu layout. Its ConstraintLayout root must hold an included title
 * row plus ten other required children, among them the pTitleEdit EditText, the com.ruffian
 * RImageView at video and the RTextView at sure. inflate creates the tree and calls bind. bind
 * resolves all eleven ids in a fixed order, wraps the title row in NormalPageTitleBinding and
 * constructs the object. The first id it cannot find is reported through a NullPointerException.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityPubExpcommuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addVideo;

    @NonNull
    public final ImageView bfIv;

    @NonNull
    public final NormalPageTitleBinding header;

    @NonNull
    public final TextView pTitle;

    @NonNull
    public final View pTitleDiv;

    @NonNull
    public final EditText pTitleEdit;

    @NonNull
    public final TextView pVideoTitle;

    @NonNull
    public final RTextView sure;

    /**
     * Declared as RImageView, so the view at R.id.video must be of that class. A plain ImageView
     * there fails its assignment in bind.
     */
    @NonNull
    public final RImageView video;

    @NonNull
    public final View videoDiv;

    @NonNull
    public final ImageView videoIvDel;

    /**
     * Only bind calls this, once every lookup has returned a view. The order of parameters must
     * match the argument order in bind's return statement.
     */
    private ActivityPubExpcommuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addVideo, @NonNull ImageView bfIv,
            @NonNull NormalPageTitleBinding header, @NonNull TextView pTitle,
            @NonNull View pTitleDiv, @NonNull EditText pTitleEdit, @NonNull TextView pVideoTitle,
            @NonNull RTextView sure, @NonNull RImageView video, @NonNull View videoDiv,
            @NonNull ImageView videoIvDel) {
        this.rootView = rootView;
        this.addVideo = addVideo;
        this.bfIv = bfIv;
        this.header = header;
        this.pTitle = pTitle;
        this.pTitleDiv = pTitleDiv;
        this.pTitleEdit = pTitleEdit;
        this.pVideoTitle = pVideoTitle;
        this.sure = sure;
        this.video = video;
        this.videoDiv = videoDiv;
        this.videoIvDel = videoIvDel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPubExpcommuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPubExpcommuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root itself. Attaching happens
        // only in the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pub_expcommu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPubExpcommuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so it still names the failed one when the block is
        // left. Example: if video_div were missing, the nine lookups ahead of it succeed, and the
        // message names video_div.
        missingId: {
            // The R.id names here mix camelCase and snake_case entries, and field names do not
            // always mirror them (bf_iv is read into bfIv). Each constant must match its layout id
            // exactly.
            id = R.id.addVideo;
            ImageView addVideo = rootView.findViewById(id);
            if (addVideo == null) {
                break missingId;
            }

            id = R.id.bf_iv;
            ImageView bfIv = rootView.findViewById(id);
            if (bfIv == null) {
                break missingId;
            }

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header row is located as a plain View and replaced by its own binding. That
            // binding, not the view, is what the constructor receives.
            NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

            id = R.id.pTitle;
            TextView pTitle = rootView.findViewById(id);
            if (pTitle == null) {
                break missingId;
            }

            id = R.id.pTitleDiv;
            View pTitleDiv = rootView.findViewById(id);
            if (pTitleDiv == null) {
                break missingId;
            }

            id = R.id.pTitleEdit;
            EditText pTitleEdit = rootView.findViewById(id);
            if (pTitleEdit == null) {
                break missingId;
            }

            id = R.id.pVideoTitle;
            TextView pVideoTitle = rootView.findViewById(id);
            if (pVideoTitle == null) {
                break missingId;
            }

            id = R.id.sure;
            RTextView sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.video;
            RImageView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_div;
            View videoDiv = rootView.findViewById(id);
            if (videoDiv == null) {
                break missingId;
            }

            id = R.id.video_iv_del;
            ImageView videoIvDel = rootView.findViewById(id);
            if (videoIvDel == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException even though every child was found.
            return new ActivityPubExpcommuBinding((ConstraintLayout) rootView, addVideo, bfIv,
                    binding_header, pTitle, pTitleDiv, pTitleEdit, pVideoTitle, sure, video,
                    videoDiv, videoIvDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
