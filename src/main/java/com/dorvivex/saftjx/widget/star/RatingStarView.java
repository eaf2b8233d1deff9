/*
 * Draws five stars showing a rating from 0 to 5 and lets a touch set it to whole stars. onMeasure
 * asks for 28 dp per star plus padding. onDraw splits the content width into five equal cells and
 * builds each star in one shared Path. It paints the star grey, then repaints the filled share
 * orange through a clip. onTouchEvent turns the finger's x into a count of cells, stores it
 * through setRating and calls the listener only when the value changes.
 */
package com.dorvivex.saftjx.widget.star;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row showing a rating from 0 to 5 (a fraction fills part of a star). Touching or
 * sliding sets the rating to the whole number of stars up to the finger (0 left of the first star)
 * and tells the RatingListener.
 */
public class RatingStarView extends View {
    public interface RatingListener {
        void onRating(float rating);
    }

    private static final int STARS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;
    private RatingListener mListener;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        // Clamps to 0..5: 7 becomes 5 and -1 becomes 0.
        mRating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public void setRatingListener(RatingListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 28 dp per star in px; resolveSize lets an exact or at-most spec from the parent override
        // it.
        int star = Math.round(28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Outer radius is 90% of half the smaller of the cell width and the content height, which
        // leaves a gap between stars.
        float radius = Math.min(cell, height) / 2 * 0.9f;
        if (radius <= 0) return;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            starPath(cx, cy, radius);
            mPaint.setColor(0xffdddddd);
            canvas.drawPath(mStar, mPaint);
            // The share of star i to fill: a rating of 3.4 gives 1 for stars 0 to 2, 0.4 for star
            // 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                int save = canvas.save();
                // Clips to the left share of the star's bounding square: radius 10 and fill 0.4
                // keep x from cx−10 to cx−2.
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                mPaint.setColor(0xffffb400);
                canvas.drawPath(mStar, mPaint);
                // Restores the canvas so the clip does not carry over to the next star.
                canvas.restoreToCount(save);
            }
        }
    }

    private void starPath(float cx, float cy, float outer) {
        mStar.reset();
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten vertices 36° apart, starting straight up at −90°, alternating between the outer
            // and inner radius.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only down and move set the rating; other actions are still consumed.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        float cell = cellWidth();
        // Before layout the cell width can be 0, which would break the division below.
        if (cell <= 0) return true;
        float x = event.getX() - getPaddingLeft();
        // Ceil counts the star under the finger. With 50 px cells, x = 120 gives ceil(2.4) = 3.
        // Touches past the last star are capped at 5.
        float rating = x <= 0 ? 0 : Math.min(STARS, (float) Math.ceil(x / cell));
        // Sliding within one cell gives the same value, so the listener is not called again.
        if (rating != mRating) {
            setRating(rating);
            if (mListener != null) mListener.onRating(rating);
        }
        return true;
    }
}
