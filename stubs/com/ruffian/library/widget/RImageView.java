// Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget), which no registry serves: an
// ImageView that clips its image to rounded corners (attribute corner_radius) or to a circle
// (attribute is_circle); attributes are read by name.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Clips its image to a circle or rounded rectangle; only corner_radius and is_circle are read, so
 * the library's per-corner radii and border attributes have no effect here.
 */
public class RImageView extends ImageView {
    private float mCornerRadius;
    private boolean mCircle;
    private final Path mClip = new Path();

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeNameResource(i);
            if (res == 0 || !("corner_radius".equals(name) || "is_circle".equals(name))) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
            if ("corner_radius".equals(name)) mCornerRadius = a.getDimension(0, 0);
            else mCircle = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mCircle && mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth(), h = getHeight();
        mClip.reset();
        if (mCircle) {
            mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            mClip.addRoundRect(0, 0, w, h, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
