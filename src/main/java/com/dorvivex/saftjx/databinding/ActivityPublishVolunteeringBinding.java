/*
 * Binds the activity_publish_volunteering layout. Its RelativeLayout root must contain twenty
 * required children, including an included title row, an EditText, a RadioGroup with two
 * RadioButtons, a RecyclerView and two com.ruffian RTextViews. inflate builds the tree and hands
 * its root to bind. bind searches for each id in turn and wraps the title row in
 * NormalPageTitleBinding. It then builds the object, or turns the first missing id into a
 * NullPointerException naming that resource. The public final fields give callers direct typed
 * access for as long as the binding is kept.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityPublishVolunteeringBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to RelativeLayout, and getRoot() returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activeName;

    @NonNull
    public final View activeNameDiv;

    @NonNull
    public final TextView activeNameTitle;

    @NonNull
    public final ImageView addPic;

    @NonNull
    public final TextView contentCount;

    @NonNull
    public final View contentDiv;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final View gradeDiv;

    /**
     * Declared as RTextView, so R.id.grade_tv must resolve to that class or its assignment in bind
     * fails. Plain views such as gradeDiv have no such constraint.
     */
    @NonNull
    public final RTextView gradeTv;

    @NonNull
    public final NormalPageTitleBinding header;

    @NonNull
    public final TextView picDesc;

    @NonNull
    public final View picDiv;

    @NonNull
    public final TextView picTitle;

    @NonNull
    public final TextView publicTitle;

    /**
     * rbno, rbsex and rbyes are each found by their own id from the root. bind checks only that
     * all three exist, not that the two buttons sit inside the group.
     */
    @NonNull
    public final RadioButton rbno;

    @NonNull
    public final RadioGroup rbsex;

    @NonNull
    public final RadioButton rbyes;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RTextView sure;

    /**
     * Receives twenty views plus the root, in the same order bind passes them. Swapping two
     * arguments of the same type would compile but bind the wrong views.
     */
    private ActivityPublishVolunteeringBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activeName, @NonNull View activeNameDiv,
            @NonNull TextView activeNameTitle, @NonNull ImageView addPic,
            @NonNull TextView contentCount, @NonNull View contentDiv, @NonNull TextView contentTitle,
            @NonNull EditText editContent, @NonNull View gradeDiv, @NonNull RTextView gradeTv,
            @NonNull NormalPageTitleBinding header, @NonNull TextView picDesc,
            @NonNull View picDiv, @NonNull TextView picTitle, @NonNull TextView publicTitle,
            @NonNull RadioButton rbno, @NonNull RadioGroup rbsex, @NonNull RadioButton rbyes,
            @NonNull RecyclerView recycler, @NonNull RTextView sure) {
        this.rootView = rootView;
        this.activeName = activeName;
        this.activeNameDiv = activeNameDiv;
        this.activeNameTitle = activeNameTitle;
        this.addPic = addPic;
        this.contentCount = contentCount;
        this.contentDiv = contentDiv;
        this.contentTitle = contentTitle;
        this.editContent = editContent;
        this.gradeDiv = gradeDiv;
        this.gradeTv = gradeTv;
        this.header = header;
        this.picDesc = picDesc;
        this.picDiv = picDiv;
        this.picTitle = picTitle;
        this.publicTitle = publicTitle;
        this.rbno = rbno;
        this.rbsex = rbsex;
        this.rbyes = rbyes;
        this.recycler = recycler;
        this.sure = sure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishVolunteeringBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached. The caller
        // must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishVolunteeringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root rather than
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_publish_volunteering, parent, false);
        // Manual attachment: passing true with a null parent makes this call fail with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishVolunteeringBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks out of this block with id still holding the missing identifier.
        // Example: if content_count were absent, active_name, active_name_div, active_name_title
        // and add_pic are found first, then the break reports content_count.
        missingId: {
            id = R.id.active_name;
            TextView activeName = rootView.findViewById(id);
            if (activeName == null) {
                break missingId;
            }

            id = R.id.active_name_div;
            View activeNameDiv = rootView.findViewById(id);
            if (activeNameDiv == null) {
                break missingId;
            }

            id = R.id.active_name_title;
            TextView activeNameTitle = rootView.findViewById(id);
            if (activeNameTitle == null) {
                break missingId;
            }

            id = R.id.add_pic;
            ImageView addPic = rootView.findViewById(id);
            if (addPic == null) {
                break missingId;
            }

            id = R.id.content_count;
            TextView contentCount = rootView.findViewById(id);
            if (contentCount == null) {
                break missingId;
            }

            id = R.id.content_div;
            View contentDiv = rootView.findViewById(id);
            if (contentDiv == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = rootView.findViewById(id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.edit_content;
            EditText editContent = rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.grade_div;
            View gradeDiv = rootView.findViewById(id);
            if (gradeDiv == null) {
                break missingId;
            }

            id = R.id.grade_tv;
            RTextView gradeTv = rootView.findViewById(id);
            if (gradeTv == null) {
                break missingId;
            }

            // header is the eleventh of twenty lookups. A missing title row is reported only when
            // the ten ids before it all exist.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The view is wrapped before the remaining nine lookups run. Any exception raised by
            // NormalPageTitleBinding.bind therefore surfaces before their absence could be
            // reported.
            NormalPageTitleBinding binding_header = NormalPageTitleBinding.bind(header);

            id = R.id.pic_desc;
            TextView picDesc = rootView.findViewById(id);
            if (picDesc == null) {
                break missingId;
            }

            id = R.id.pic_div;
            View picDiv = rootView.findViewById(id);
            if (picDiv == null) {
                break missingId;
            }

            id = R.id.pic_title;
            TextView picTitle = rootView.findViewById(id);
            if (picTitle == null) {
                break missingId;
            }

            id = R.id.public_title;
            TextView publicTitle = rootView.findViewById(id);
            if (publicTitle == null) {
                break missingId;
            }

            id = R.id.rbno;
            RadioButton rbno = rootView.findViewById(id);
            if (rbno == null) {
                break missingId;
            }

            id = R.id.rbsex;
            RadioGroup rbsex = rootView.findViewById(id);
            if (rbsex == null) {
                break missingId;
            }

            id = R.id.rbyes;
            RadioButton rbyes = rootView.findViewById(id);
            if (rbyes == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.sure;
            RTextView sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            // binding_header fills the header slot in place of the raw view.
            return new ActivityPublishVolunteeringBinding((RelativeLayout) rootView, activeName,
                    activeNameDiv, activeNameTitle, addPic, contentCount, contentDiv, contentTitle,
                    editContent, gradeDiv, gradeTv, binding_header, picDesc, picDiv, picTitle,
                    publicTitle, rbno, rbsex, rbyes, recycler, sure);
        }
        // getResourceName turns the leftover numeric id into a readable name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
