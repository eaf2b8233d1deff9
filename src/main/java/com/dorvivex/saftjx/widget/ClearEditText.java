/*
 * Puts a clear button, drawn in code, in the EditText's right compound-drawable slot.
 * updateClearButton runs after each text change, after each focus change and once at setup, and
 * decides whether the button shows. When it hides the button, any other right drawable stays.
 * onTouchEvent empties the field when a finger lifts inside the button's column, just inside the
 * right padding.
 */
package com.dorvivex.saftjx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end: the button shows while the field has focus and
 * text, and a tap on it empties the field.
 */
public class ClearEditText extends EditText {
    /**
     * Assigned by a field initializer, so it is still null while the super constructor runs; the
     * guard in updateClearButton relies on that.
     */
    private final Drawable mClear = new ClearDrawable();

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 18 dp in pixels, e.g. 54 px at density 3. The bounds must be set here because
        // setCompoundDrawables draws a drawable at its own bounds.
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state for text that was given before the watcher existed, such as text
        // from XML.
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Visibility depends on focus, so the button is shown or hidden each time focus moves.
        updateClearButton();
    }

    private void updateClearButton() {
        if (mClear == null) return; // a call from the super constructor
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Showing puts the button in the right slot. Hiding clears that slot only when it holds
        // the button, so a right drawable set by other code is kept.
        Drawable right = show ? mClear : (d[2] == mClear ? null : d[2]);
        // The drawables are reset only when the right slot actually changes, not on every
        // keystroke.
        if (right != d[2]) setCompoundDrawables(d[0], d[1], right, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClear) {
            // The hit area is a column as wide as the button that ends at the right padding. For
            // example, width 300, padding 12 and button 54 give x from 234 to 288; y is not
            // checked.
            int left = getWidth() - getPaddingRight() - mClear.getBounds().width();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Returning true keeps the EditText's own handling away from this lift.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross. */
    private static final class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
            // Half the shorter side, so the disc fits inside non-square bounds.
            float r = Math.min(getBounds().width(), getBounds().height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xffc0c0c0);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(0xffffffff);
            // The stroke is a fifth of the radius and each arm reaches 45% of it; at r 27 that is
            // a stroke of 5.4 and arms of 12.15.
            mPaint.setStrokeWidth(r / 5);
            float s = r * 0.45f;
            canvas.drawLine(cx - s, cy - s, cx + s, cy + s, mPaint);
            canvas.drawLine(cx - s, cy + s, cx + s, cy - s, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners around the disc are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
