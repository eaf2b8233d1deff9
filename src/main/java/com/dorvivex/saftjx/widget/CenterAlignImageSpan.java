/*
 * Places a drawable in a line of text so that its vertical middle sits on the middle of the font's
 * ascent-to-descent band. getSize widens the line's font metrics when the picture is taller than
 * the letters, and draw moves the canvas to the matching top. Both use the same midpoint formula,
 * so the space reserved and the place drawn agree.
 */
package com.dorvivex.saftjx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan drawn with its middle on the middle of the text's letters, whatever its alignment
 * argument; a picture taller than the letters makes the line tall enough to hold it.
 */
public class CenterAlignImageSpan extends ImageSpan {
    /**
     * Filled on the first getDrawable call, so getSize and draw read the bounds of one drawable.
     */
    private Drawable mDrawable;

    public CenterAlignImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) mDrawable = super.getDrawable();
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // Example: ascent -28 and descent 8 give middle -10; a 40-pixel image gives half 20,
            // so ascent becomes min(-28, -30) = -30 and descent becomes max(8, -10 + 40 - 20) =
            // 10.
            int middle = (font.ascent + font.descent) / 2;
            int half = bounds.height() / 2;
            fm.ascent = fm.top = Math.min(font.ascent, middle - half);
            // Using middle + height - half instead of middle + half keeps odd heights whole: for
            // height 41, half is 20 and the image reaches 21 below the middle.
            fm.descent = fm.bottom = Math.max(font.descent, middle + bounds.height() - half);
        }
        // The reserved width is the bounds' right edge, which equals the width when the bounds
        // start at 0.
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // y is the baseline; adding the font's middle, which is negative and so above the
        // baseline, then subtracting half the image height gives the same top that getSize
        // reserved.
        int drawTop = y + (font.ascent + font.descent) / 2 - drawable.getBounds().height() / 2;
        // Restoring to the saved count undoes the translate, so later drawing on this canvas is
        // not shifted.
        int save = canvas.save();
        canvas.translate(x, drawTop);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
