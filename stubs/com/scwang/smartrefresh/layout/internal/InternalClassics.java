// Stand-in for SmartRefreshLayout 1.x's InternalClassics (com.scwang.smartrefresh.layout.internal), which
// no registry serves: the base of ClassicsHeader and ClassicsFooter, a line of text for the current
// state with a small progress arc beside it while refreshing or loading.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalClassics<T extends InternalClassics<T>> extends TextView {
    private final ArcDrawable mArc = new ArcDrawable();
    private float mDrawableSizeDp = 20;

    protected InternalClassics(Context context, AttributeSet attrs, int heightDp) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xff666666);
        setMinHeight(dp(heightDp));
        setCompoundDrawablePadding(dp(10));
        mArc.mPaint.setStrokeWidth(dp(2));
        setText(textFor(RefreshState.None));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    protected abstract String textFor(RefreshState state);

    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        mDrawableSizeDp = dp;
        return (T) this;
    }

    public View getView() {
        return this;
    }

    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        setText(textFor(newState));
        boolean busy = newState == RefreshState.Refreshing || newState == RefreshState.Loading;
        if (busy) {
            int size = dp(mDrawableSizeDp);
            mArc.setBounds(0, 0, size, size);
        }
        // Only the refreshing and loading states get an image here, and the arc does not turn; the
        // library's classic header and footer also show an arrow while pulling and spin their
        // progress image while busy.
        setCompoundDrawables(busy ? mArc : null, null, null, null);
    }

    /** Three quarters of a circle, in the text colour. */
    private final class ArcDrawable extends Drawable {
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ArcDrawable() {
            mPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(Canvas canvas) {
            mPaint.setColor(getCurrentTextColor());
            float inset = mPaint.getStrokeWidth();
            canvas.drawArc(getBounds().left + inset, getBounds().top + inset, getBounds().right - inset,
                    getBounds().bottom - inset, -90, 270, false, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            mPaint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
