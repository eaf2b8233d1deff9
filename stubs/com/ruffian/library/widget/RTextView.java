// Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget), which no registry serves: a TextView
// whose background, border, corner radius, text colours and icon are kept by an RTextViewHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends TextView {
    private final RTextViewHelper mHelper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(this, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RTextViewHelper(this, attrs);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
