// Stand-in for RWidgetHelper's RRelativeLayout (com.ruffian.library.widget), which no registry serves: a
// RelativeLayout whose background (fill colour per state, border, corner radius) is kept by an RBaseHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    private final RBaseHelper<?> mHelper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper<?> getHelper() {
        return mHelper;
    }
}
