// Stand-in for RWidgetHelper's RLinearLayout (com.ruffian.library.widget), which no registry serves: a
// LinearLayout whose background (fill colour per state, border, corner radius) is kept by an RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    private final RBaseHelper<?> mHelper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper<?> getHelper() {
        return mHelper;
    }
}
