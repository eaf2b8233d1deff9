package com.dorvivex.saftjx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose links (ClickableSpans) are handled by its LinkTouchMovementMethod, when one is set:
 * a touch on a link clicks it, and a touch anywhere else is not taken, so it reaches the views around
 * this one.
 */
public class MySpannableTextView extends AppCompatTextView {
    private LinkTouchMovementMethod mLinkTouchMovementMethod;

    public MySpannableTextView(Context context) {
        super(context);
    }

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinkTouchMovementMethod getMLinkTouchMovementMethod() {
        return mLinkTouchMovementMethod;
    }

    public void setMLinkTouchMovementMethod(LinkTouchMovementMethod method) {
        mLinkTouchMovementMethod = method;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLinkTouchMovementMethod != null && getText() instanceof Spannable) {
            return mLinkTouchMovementMethod.onTouchEvent(this, (Spannable) getText(), event);
        }
        return super.onTouchEvent(event);
    }
}
