// Stand-in for am WrapLayout (am.widget.wraplayout.WrapLayout), which no registry serves. A ViewGroup
// that lays its children out left to right and starts a new row when one does not fit. It reads the
// attributes named in the library's R class (src/main/java/am/widget/wraplayout/R.java), by name:
// wlyHorizontalSpacing and wlyVerticalSpacing (dimensions), wlyGravity (where a child sits in a taller
// row: top, center or bottom) and, on a child, wlyLayout_gravity (the same, for that child only).
package am.widget.wraplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WrapLayout extends ViewGroup {
    public static final int GRAVITY_PARENT = -1;
    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_BOTTOM = 2;

    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private int mGravity = GRAVITY_TOP;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeNameResource(i);
            if (res == 0 || name == null || !name.startsWith("wly")) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
            switch (name) {
                case "wlyHorizontalSpacing": mHorizontalSpacing = a.getDimensionPixelSize(0, 0); break;
                case "wlyVerticalSpacing": mVerticalSpacing = a.getDimensionPixelSize(0, 0); break;
                case "wlyGravity": mGravity = a.getInt(0, GRAVITY_TOP); break;
            }
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int x = getPaddingLeft(), rowTop = getPaddingTop(), rowHeight = 0, widest = 0;
        boolean rowEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!rowEmpty && x + mHorizontalSpacing + w > maxRight) {
                rowTop += rowHeight + mVerticalSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
                rowEmpty = true;
            }
            if (!rowEmpty) x += mHorizontalSpacing;
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
            rowEmpty = false;
        }
        int width = widest + getPaddingRight();
        int height = rowTop + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int count = getChildCount();
        int rowStart = 0, rowTop = getPaddingTop();
        while (rowStart < count) {
            // Find the children of this row and its height, then place them.
            int x = getPaddingLeft(), rowHeight = 0, end = rowStart;
            boolean rowEmpty = true;
            for (; end < count; end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                if (!rowEmpty && x + mHorizontalSpacing + w > maxRight) break;
                x += (rowEmpty ? 0 : mHorizontalSpacing) + w;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                rowEmpty = false;
            }
            x = getPaddingLeft();
            rowEmpty = true;
            for (int i = rowStart; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int gravity = lp.gravity == GRAVITY_PARENT ? mGravity : lp.gravity;
                int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                int top = rowTop + (gravity == GRAVITY_BOTTOM ? rowHeight - h
                        : gravity == GRAVITY_CENTER ? (rowHeight - h) / 2 : 0) + lp.topMargin;
                if (!rowEmpty) x += mHorizontalSpacing;
                int left = x + lp.leftMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                rowEmpty = false;
            }
            rowTop += rowHeight + mVerticalSpacing;
            rowStart = end;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Margins, and the child's own wlyLayout_gravity (GRAVITY_PARENT: use the layout's wlyGravity). */
    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = GRAVITY_PARENT;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                int res = attrs.getAttributeNameResource(i);
                if (res == 0 || !"wlyLayout_gravity".equals(attrs.getAttributeName(i))) continue;
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
                gravity = a.getInt(0, GRAVITY_PARENT);
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
