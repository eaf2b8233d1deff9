package com.dorvivex.saftjx.widget;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that shows presses: while a link (ClickableSpan) is held, it gets the
 * link-pressed colour behind it, and the link is clicked when the finger comes up on it; while
 * plain text is held, the whole view gets the text-pressed colour as its background (its own
 * background comes back on release).
 */
public class CircleMovementMethod extends LinkMovementMethod {
    private final int mLinkPressedColor;
    private final int mTextPressedColor;
    private ClickableSpan mPressed;
    private BackgroundColorSpan mHighlight;
    private boolean mViewPressed;
    private Drawable mSavedBackground;

    public CircleMovementMethod(int linkPressedColor, int textPressedColor) {
        mLinkPressedColor = linkPressedColor;
        mTextPressedColor = textPressedColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = LinkTouchMovementMethod.spanAt(widget, buffer, event);
                if (mPressed != null) {
                    mHighlight = new BackgroundColorSpan(mLinkPressedColor);
                    buffer.setSpan(mHighlight, buffer.getSpanStart(mPressed), buffer.getSpanEnd(mPressed),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    mViewPressed = true;
                    mSavedBackground = widget.getBackground();
                    widget.setBackgroundColor(mTextPressedColor);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressed != null && LinkTouchMovementMethod.spanAt(widget, buffer, event) != mPressed) {
                    release(widget, buffer);
                }
                return true;
            case MotionEvent.ACTION_UP:
                ClickableSpan span = mPressed;
                release(widget, buffer);
                if (span != null) span.onClick(widget);
                return true;
            default:
                release(widget, buffer);
                return true;
        }
    }

    private void release(TextView widget, Spannable buffer) {
        if (mHighlight != null) buffer.removeSpan(mHighlight);
        mHighlight = null;
        mPressed = null;
        if (mViewPressed) widget.setBackground(mSavedBackground);
        mViewPressed = false;
        mSavedBackground = null;
    }
}
