/*
 * Shows an image through a centred square frame and lets the user pan and pinch it, then cuts out
 * what lies inside the frame. onSizeChanged works out the frame and a shade path, and fit sets up
 * a single shared Matrix so the image just covers the frame; the scale it picks becomes the floor.
 * Touch events go to a ScaleGestureDetector for zoom and to an averaged-pointer delta for panning.
 * Both edit that matrix and then call keepFrameCovered, which scales the image back up to the
 * floor and slides it back over any uncovered edge. dispatchDraw paints the shade and a border
 * over the image, and clip redraws the drawable through the same matrix into a bitmap the size of
 * the frame.
 */
package com.dorvivex.saftjx.widget.clip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An image under a square clip frame (the width less a margin each side, centred; outside it is
 * shaded). The image starts scaled to cover the frame; one finger moves it and two fingers zoom it,
 * always keeping the frame covered. clip() returns the part of the image inside the frame.
 */
public class ClipImageLayout extends FrameLayout {
    /**
     * Relative to mMinScale, not absolute: if the fit scale is 0.5, the image can grow to scale 2.
     */
    private static final float MAX_ZOOM = 4f;

    private final ImageView mImage;
    /**
     * The single image-to-view transform: every gesture edits it in place and hands it to mImage.
     * clip replays it, so the cut matches the screen.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    /**
     * Scratch rect reused on each move so keepFrameCovered allocates nothing per event.
     */
    private final RectF mMapped = new RectF();
    /**
     * The whole view with the frame cut out as a hole, so one drawPath shades only what lies
     * outside the frame.
     */
    private final Path mShade = new Path();
    private final Paint mShadePaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private final int mMargin;
    /**
     * The scale at which the image just covers the frame. fit sets it; keepFrameCovered enforces
     * it as a minimum, and onScale uses it as the base of the zoom cap.
     */
    private float mMinScale = 1f;
    /**
     * Last averaged pointer position and pointer count, so a move only pans while the number of
     * fingers is unchanged.
     */
    private float mLastX, mLastY;
    private int mLastPointerCount;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMargin = Math.round(20 * density);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.MATRIX);
        // MATRIX scale type lets mMatrix alone decide where the image sits.
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mShadePaint.setColor(0xaa000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(0xffffffff);
        mBorderPaint.setStrokeWidth(density);
        setWillNotDraw(false);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Caps only zooming in: with mMinScale 0.5, current 1.8 and factor 1.5, the result
                // 2.7 exceeds 2, so factor becomes 2 / 1.8 ≈ 1.11. Shrinking below the floor is
                // undone by keepFrameCovered.
                if (current * factor > mMinScale * MAX_ZOOM) factor = mMinScale * MAX_ZOOM / current;
                // Scales about the pinch focus, so the point between the fingers stays in place.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
        // Before the first layout the frame is empty and fit returns; onSizeChanged fits the image
        // once the size is known.
        fit();
    }

    public void setImageDrawable(Drawable drawable) {
        mImage.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Side is the smaller of the width less both margins and the height, never negative.
        // Example: w 1080, h 1920, margin 60 gives side 960 and a frame from (60, 480) to (1020,
        // 1440).
        float side = Math.max(0, Math.min(w - 2 * mMargin, h));
        float top = (h - side) / 2;
        mFrame.set((w - side) / 2, top, (w + side) / 2, top + side);
        mShade.reset();
        mShade.setFillType(Path.FillType.EVEN_ODD);
        mShade.addRect(0, 0, w, h, Path.Direction.CW);
        mShade.addRect(mFrame, Path.Direction.CW);
        // The frame moved, so the image is refitted, which drops any pan or zoom.
        fit();
    }

    /** Scales the image to just cover the frame and centres it on the frame. */
    private void fit() {
        Drawable d = mImage.getDrawable();
        // Leaves the matrix as it is when there is no drawable, no frame yet, or a drawable
        // without an intrinsic size.
        if (d == null || mFrame.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // The larger ratio makes the shorter side fill the frame while the other overflows.
        // Example: a 960 frame and a 2000×1000 image give max(0.48, 0.96) = 0.96, so the image
        // shows as 1920×960.
        mMinScale = Math.max(mFrame.width() / dw, mFrame.height() / dh);
        mMatrix.setScale(mMinScale, mMinScale);
        // Moves the scaled image's centre onto the frame's centre.
        mMatrix.postTranslate(mFrame.centerX() - dw * mMinScale / 2, mFrame.centerY() - dh * mMinScale / 2);
        mImage.setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Reading X alone is enough because the matrix only ever gets uniform scales and
        // translations.
        return values[Matrix.MSCALE_X];
    }

    private void keepFrameCovered() {
        Drawable d = mImage.getDrawable();
        if (d == null) return;
        float current = currentScale();
        if (current < mMinScale) {
            // Scales back up about the frame centre when a pinch went below the floor.
            mMatrix.postScale(mMinScale / current, mMinScale / current, mFrame.centerX(), mFrame.centerY());
        }
        mMapped.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The drawable's bounds mapped to where the image now lies in the view.
        mMatrix.mapRect(mMapped);
        float dx = 0, dy = 0;
        // Scale is at least mMinScale, so the image is at least as wide as the frame and only one
        // side can fall short. Shifting that edge back to the frame's edge covers it; the vertical
        // check works the same way.
        if (mMapped.left > mFrame.left) dx = mFrame.left - mMapped.left;
        else if (mMapped.right < mFrame.right) dx = mFrame.right - mMapped.right;
        if (mMapped.top > mFrame.top) dy = mFrame.top - mMapped.top;
        else if (mMapped.bottom < mFrame.bottom) dy = mFrame.bottom - mMapped.bottom;
        mMatrix.postTranslate(dx, dy);
        mImage.setImageMatrix(mMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so it can track when a pinch begins and ends.
        mScaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        int count = event.getPointerCount();
        // Averages all pointers; with two fingers the centroid moves as they slide together.
        for (int i = 0; i < count; i++) {
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        // When a finger goes down or up the centroid jumps; that event only records a new
        // baseline, so the image does not leap.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == mLastPointerCount
                && !mScaleDetector.isInProgress()) {
            mMatrix.postTranslate(x - mLastX, y - mLastY);
            keepFrameCovered();
        }
        mLastX = x;
        mLastY = y;
        mLastPointerCount = count;
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Shade and border are drawn after the child so they lie on top of the image.
        super.dispatchDraw(canvas);
        if (mFrame.isEmpty()) return;
        canvas.drawPath(mShade, mShadePaint);
        canvas.drawRect(mFrame, mBorderPaint);
    }

    /** The part of the image inside the frame, as a bitmap the frame's size (in px). */
    public Bitmap clip() {
        // At least 1 px, because Bitmap.createBitmap rejects a zero size, which would happen
        // before layout.
        int side = Math.max(1, Math.round(mFrame.width()));
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Drawable d = mImage.getDrawable();
        if (d == null) return out;
        Canvas canvas = new Canvas(out);
        // Moves the frame's top-left corner to the bitmap origin, then applies the on-screen
        // matrix, so drawable → view → bitmap matches the display.
        canvas.translate(-mFrame.left, -mFrame.top);
        canvas.concat(mMatrix);
        // The matrix was built for the drawable drawn at its intrinsic size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);
        return out;
    }
}
