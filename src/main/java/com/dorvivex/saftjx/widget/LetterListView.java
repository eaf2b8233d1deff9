/*
 * Draws 26 letters in equal rows and maps a touch's y to a row. A down marks the view as held and
 * then shares the move path. Each time the finger enters a different valid row, that row is
 * stored, redrawn highlighted and reported once to the listener. Any other action clears both the
 * hold and the selection.
 */
package com.dorvivex.saftjx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A to Z, one row each over the view's height. Touching or sliding over it
 * tells the listener each letter the finger comes onto; the letter touched is drawn highlighted and
 * the column gets a faint background while held.
 */
public class LetterListView extends View {
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Filled in the static block; the row count and the valid index range both follow its length.
     */
    private static final String[] LETTERS = new String[26];

    static {
        for (int i = 0; i < 26; i++) LETTERS[i] = String.valueOf((char) ('A' + i));
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    /**
     * -1 means no letter is chosen, so the first row touched always counts as a change.
     */
    private int mChoose = -1;
    private boolean mHeld;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHeld) canvas.drawColor(0x22000000);
        float rowHeight = getHeight() / (float) LETTERS.length;
        // Centres each letter in its row, because ascent is negative and descent positive.
        // Example: row 40, ascent -11 and descent 3 give 20 + 4 = 24 below the row's top.
        float baselineOffset = rowHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? 0xff3399ff : 0xff666666);
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, i * rowHeight + baselineOffset, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 520 and y 130 give 130 / 520 * 26 = 6.5, which truncates to 6, "G".
        // Indexes outside 0..25 are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHeld = true;
                invalidate();
                // fall through
            case MotionEvent.ACTION_MOVE:
                // A down falls through to here, so the letter first touched is reported at once;
                // staying in one row reports nothing more.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) mListener.onTouchingLetterChanged(LETTERS[index]);
                }
                return true;
            default:
                // Up, cancel and other actions end the hold and clear the highlight.
                mHeld = false;
                mChoose = -1;
                invalidate();
                return true;
        }
    }
}
