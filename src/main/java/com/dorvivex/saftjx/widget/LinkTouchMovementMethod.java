package com.dorvivex.saftjx.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that takes a touch only when it lands on a ClickableSpan: onTouchEvent returns
 * false elsewhere, so a tap on plain text goes on to the views around the text (a list row, say). A
 * span is clicked when the finger goes down and up on it.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    private ClickableSpan mPressed;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = spanAt(widget, buffer, event);
                if (mPressed != null) {
                    Selection.setSelection(buffer, buffer.getSpanStart(mPressed), buffer.getSpanEnd(mPressed));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mPressed != null && spanAt(widget, buffer, event) != mPressed) release(buffer);
                return mPressed != null;
            case MotionEvent.ACTION_UP:
                if (mPressed == null) return false;
                ClickableSpan span = mPressed;
                release(buffer);
                span.onClick(widget);
                return true;
            default:
                boolean had = mPressed != null;
                release(buffer);
                return had;
        }
    }

    private void release(Spannable buffer) {
        mPressed = null;
        Selection.removeSelection(buffer);
    }

    /** The ClickableSpan under the event, or null. */
    static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        if (widget.getLayout() == null) return null;
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        if (x < widget.getLayout().getLineLeft(line) || x > widget.getLayout().getLineRight(line)) return null;
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[spans.length - 1] : null;
    }
}
