/*
 * Binds the activity_poiserach layout. Its LinearLayout root must contain a back ImageView, a
 * RecyclerView, a scwang SmartRefreshLayout and a search EditText. inflate produces the tree and
 * defers to bind. bind resolves the four children by id and builds the object, or throws naming
 * the first id it could not find.
 */
package com.dorvivex.saftjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvivex.saftjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPoiserachBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final EditText searchEdit;

    private ActivityPoiserachBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
            @NonNull EditText searchEdit) {
        this.rootView = rootView;
        this.back = back;
        this.recycler = recycler;
        this.refresh = refresh;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPoiserachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPoiserachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only provides layout params. Joining it happens in the branch below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_poiserach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPoiserachBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go back, recycler, refresh, search_edit. If both refresh and search_edit were
        // absent, id would stop at R.id.refresh, and only that name would appear in the message.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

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

            id = R.id.search_edit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails with ClassCastException at this cast, not
            // with the missing-id message.
            return new ActivityPoiserachBinding((LinearLayout) rootView, back, recycler, refresh,
                    searchEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
