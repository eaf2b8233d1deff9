/*
 * Gives typed access to the views of the activity_plice layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child by id, stops at the
 * first one that is absent, and otherwise passes every view to the private constructor. Callers
 * get an instance only through inflate or bind, then read the public final fields. The shared
 * title row is held as a nested NormalPageTitleBinding rather than as a raw view.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityPliceBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to ConstraintLayout, and it is exposed only
     * through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView community;

    @NonNull
    public final View communityDiv;

    @NonNull
    public final TextView communityTitle;

    /**
     * Holds a binding for the included title row, not the row view. bind finds the row by
     * R.id.header and wraps it with NormalPageTitleBinding.bind before storing it here.
     */
    @NonNull
    public final NormalPageTitleBinding header;

    @NonNull
    public final View netgridDiv;

    @NonNull
    public final TextView netgridTitle;

    @NonNull
    public final TextView netphoneTitle;

    @NonNull
    public final EditText pname;

    @NonNull
    public final View policeDiv;

    @NonNull
    public final TextView policeTitle;

    @NonNull
    public final EditText pphone;

    @NonNull
    public final View pphoneDiv;

    @NonNull
    public final TextView pphoneTitle;

    /**
     * Declared as the com.ruffian RTextView, so the view at R.id.sure must be that class. Anything
     * else fails with ClassCastException at its assignment in bind.
     */
    @NonNull
    public final RTextView sure;

    @NonNull
    public final EditText wname;

    @NonNull
    public final EditText wphone;

    @NonNull
    public final View wphoneDiv;

    private ActivityPliceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView community,
            @NonNull View communityDiv, @NonNull TextView communityTitle,
            @NonNull NormalPageTitleBinding header, @NonNull View netgridDiv,
            @NonNull TextView netgridTitle, @NonNull TextView netphoneTitle, @NonNull EditText pname,
            @NonNull View policeDiv, @NonNull TextView policeTitle, @NonNull EditText pphone,
            @NonNull View pphoneDiv, @NonNull TextView pphoneTitle, @NonNull RTextView sure,
            @NonNull EditText wname, @NonNull EditText wphone, @NonNull View wphoneDiv) {
        this.rootView = rootView;
        this.community = community;
        this.communityDiv = communityDiv;
        this.communityTitle = communityTitle;
        this.header = header;
        this.netgridDiv = netgridDiv;
        this.netgridTitle = netgridTitle;
        this.netphoneTitle = netphoneTitle;
        this.pname = pname;
        this.policeDiv = policeDiv;
        this.policeTitle = policeTitle;
        this.pphone = pphone;
        this.pphoneDiv = pphoneDiv;
        this.pphoneTitle = pphoneTitle;
        this.sure = sure;
        this.wname = wname;
        this.wphone = wphone;
        this.wphoneDiv = wphoneDiv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPliceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPliceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns the layout's own root rather
        // than parent. A non-null parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.activity_plice, parent, false);
        // If attachToParent is true, the caller must pass a non-null parent; otherwise addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPliceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error report below.
        // Because id is set before each findViewById, after a break it still holds the id that was
        // not found.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so only one absent id is
            // ever reported. Example: if pphone were missing, the ten lookups before it succeed,
            // id is left at R.id.pphone, and the exception names that entry.
            id = R.id.community;
            TextView community = rootView.findViewById(id);
            if (community == null) {
                break missingId;
            }

            id = R.id.community_div;
            View communityDiv = rootView.findViewById(id);
            if (communityDiv == null) {
                break missingId;
            }

            id = R.id.community_title;
            TextView communityTitle = rootView.findViewById(id);
            if (communityTitle == null) {
                break missingId;
            }

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

            id = R.id.netgrid_div;
            View netgridDiv = rootView.findViewById(id);
            if (netgridDiv == null) {
                break missingId;
            }

            id = R.id.netgrid_title;
            TextView netgridTitle = rootView.findViewById(id);
            if (netgridTitle == null) {
                break missingId;
            }

            id = R.id.netphone_title;
            TextView netphoneTitle = rootView.findViewById(id);
            if (netphoneTitle == null) {
                break missingId;
            }

            id = R.id.pname;
            EditText pname = rootView.findViewById(id);
            if (pname == null) {
                break missingId;
            }

            id = R.id.police_div;
            View policeDiv = rootView.findViewById(id);
            if (policeDiv == null) {
                break missingId;
            }

            id = R.id.police_title;
            TextView policeTitle = rootView.findViewById(id);
            if (policeTitle == null) {
                break missingId;
            }

            id = R.id.pphone;
            EditText pphone = rootView.findViewById(id);
            if (pphone == null) {
                break missingId;
            }

            id = R.id.pphone_div;
            View pphoneDiv = rootView.findViewById(id);
            if (pphoneDiv == null) {
                break missingId;
            }

            id = R.id.pphone_title;
            TextView pphoneTitle = rootView.findViewById(id);
            if (pphoneTitle == null) {
                break missingId;
            }

            id = R.id.sure;
            RTextView sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.wname;
            EditText wname = rootView.findViewById(id);
            if (wname == null) {
                break missingId;
            }

            id = R.id.wphone;
            EditText wphone = rootView.findViewById(id);
            if (wphone == null) {
                break missingId;
            }

            id = R.id.wphone_div;
            View wphoneDiv = rootView.findViewById(id);
            if (wphoneDiv == null) {
                break missingId;
            }

            // This cast assumes the layout's root element is a ConstraintLayout. Another root type
            // raises ClassCastException here, after all child lookups have already passed.
            return new ActivityPliceBinding((ConstraintLayout) rootView, community, communityDiv,
                    communityTitle, binding_header, netgridDiv, netgridTitle, netphoneTitle, pname,
                    policeDiv, policeTitle, pphone, pphoneDiv, pphoneTitle, sure, wname, wphone,
                    wphoneDiv);
        }
        // Converts the numeric id left by the failed lookup into its readable resource name, so
        // the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
