/*
 * Draws progress as a ring. setProgerss clamps the target, then sets the shown value directly or
 * animates it toward the target. onDraw turns the shown value into an arc sweep and a rounded
 * percentage label. mTarget holds where progress is heading, and mShown holds what is on screen,
 * which lags behind while an animation runs.
 */
package com.dorvivex.saftjx.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator (0 to 100): a faint ring, the done part as an arc over it from the top,
 * and the percentage in the middle.
 */
public class LodingCircleView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every frame so onDraw does not allocate.
     */
    private final RectF mOval = new RectF();
    /**
     * At most one runs at a time; a new call cancels it, and the next animation starts from the
     * value shown at that moment, so the arc never jumps back.
     */
    private ValueAnimator mAnimator;
    private int mTarget;
    private float mShown;

    public LodingCircleView(Context context) {
        this(context, null);
    }

    public LodingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(3 * density);
        mRingPaint.setColor(0x66ffffff);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xffffffff);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * density);
    }

    /**
     * Shows progress (clamped to 0..100). With animate, the arc moves there over a short time;
     * otherwise it jumps. Safe to call from any thread (off the main thread it always jumps).
     */
    public void setProgerss(int progress, boolean animate) {
        mTarget = Math.max(0, Math.min(100, progress));
        // Off the main thread, invalidate cannot be called and no animator is started; the value
        // is set directly and the redraw is posted.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mShown = mTarget;
            postInvalidate();
            return;
        }
        if (mAnimator != null) mAnimator.cancel();
        // When the target equals what is shown there is nothing to animate, so this takes the
        // direct branch.
        if (animate && mShown != mTarget) {
            mAnimator = ValueAnimator.ofFloat(mShown, mTarget);
            mAnimator.setDuration(300);
            mAnimator.addUpdateListener(a -> {
                // Each frame stores the interpolated value and redraws, so mShown walks smoothly
                // to mTarget.
                mShown = (Float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mShown = mTarget;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mArcPaint.getStrokeWidth();
        // Keeps the whole stroke inside the view; a 60 by 60 view with a stroke of 9 gives r = 21.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // A view too small to hold the ring draws nothing.
        if (r <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(mOval, mRingPaint);
        // -90 degrees is twelve o'clock and each percent is 3.6 degrees, so 25 sweeps 90 degrees
        // clockwise to three o'clock.
        canvas.drawArc(mOval, -90, mShown * 3.6f, false, mArcPaint);
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        // Rounded, so an animated 49.6 reads "50%".
        canvas.drawText(Math.round(mShown) + "%", cx, baseline, mTextPaint);
    }
}
