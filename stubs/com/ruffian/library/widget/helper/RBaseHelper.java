// Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library.widget), which no registry serves.
// It owns a view's background: a rounded GradientDrawable per state (normal, pressed, unable,
// checked, selected) with fill colour and border. Values come from the layout's attributes (read by
// name: corner_radius, background_<state>, border_color_<state>, border_width_<state>) and from the
// setters the app calls.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Turns layout attributes and chained setters into a StateListDrawable background of rounded
 * rectangles, one per state. loadAttributes hands each attribute that handles() accepts to
 * onAttribute, both hooks that subclasses widen, then calls onAttributesLoaded, which here redraws
 * only when some corner, background or border value was seen, so a view with none keeps its own
 * background. Each setter redraws at once; a state lacking a fill, border colour or border width
 * borrows the normal state's, and a missing fill is transparent.
 */
public class RBaseHelper<T extends RBaseHelper<T>> {
    static final int NORMAL = 0, PRESSED = 1, UNABLE = 2, CHECKED = 3, SELECTED = 4;
    static final String[] STATES = {"normal", "pressed", "unable", "checked", "selected"};
    // StateListDrawable picks the first match, so the plain state comes last.
    static final int[] ORDER = {UNABLE, PRESSED, CHECKED, SELECTED, NORMAL};
    static final int[][] SPECS = {{}, {android.R.attr.state_pressed}, {-android.R.attr.state_enabled},
            {android.R.attr.state_checked}, {android.R.attr.state_selected}};

    protected final View mView;
    private final Integer[] mBgColor = new Integer[5];
    private final Integer[] mBorderColor = new Integer[5];
    private final Integer[] mBorderWidth = new Integer[5];
    private float mCornerRadius;
    private boolean mOwnsBackground;

    protected RBaseHelper(View view) {
        mView = view;
    }

    public RBaseHelper(View view, AttributeSet attrs) {
        this(view);
        loadAttributes(attrs);
    }

    /** Reads the attributes this helper knows by name, then draws what they set. */
    protected final void loadAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        Context context = mView.getContext();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeNameResource(i);
            String name = attrs.getAttributeName(i);
            if (res == 0 || name == null || !handles(name)) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
            try {
                onAttribute(name, a);
            } finally {
                a.recycle();
            }
        }
        onAttributesLoaded();
    }

    protected boolean handles(String name) {
        return name.equals("corner_radius") || name.startsWith("background_") || name.startsWith("border_");
    }

    protected void onAttribute(String name, TypedArray a) {
        if (name.equals("corner_radius")) {
            mCornerRadius = a.getDimension(0, 0);
            mOwnsBackground = true;
            return;
        }
        for (int s = 0; s < 5; s++) {
            if (name.equals("background_" + STATES[s])) {
                mBgColor[s] = a.getColor(0, 0);
            } else if (name.equals("border_color_" + STATES[s])) {
                mBorderColor[s] = a.getColor(0, 0);
            } else if (name.equals("border_width_" + STATES[s])) {
                mBorderWidth[s] = a.getDimensionPixelSize(0, 0);
            } else {
                continue;
            }
            mOwnsBackground = true;
        }
    }

    protected void onAttributesLoaded() {
        if (mOwnsBackground) applyBackground();
    }

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    public T setBackgroundColorNormal(int color) {
        mBgColor[NORMAL] = color;
        return changed();
    }

    public T setBorderColorNormal(int color) {
        mBorderColor[NORMAL] = color;
        return changed();
    }

    /** Border colours for the normal, pressed, unable, checked and selected states. */
    public T setBorderColor(int normal, int pressed, int unable, int checked, int selected) {
        mBorderColor[NORMAL] = normal;
        mBorderColor[PRESSED] = pressed;
        mBorderColor[UNABLE] = unable;
        mBorderColor[CHECKED] = checked;
        mBorderColor[SELECTED] = selected;
        return changed();
    }

    /** Border widths (px) for the normal, pressed, unable, checked and selected states. */
    public T setBorderWidth(int normal, int pressed, int unable, int checked, int selected) {
        mBorderWidth[NORMAL] = normal;
        mBorderWidth[PRESSED] = pressed;
        mBorderWidth[UNABLE] = unable;
        mBorderWidth[CHECKED] = checked;
        mBorderWidth[SELECTED] = selected;
        return changed();
    }

    private T changed() {
        mOwnsBackground = true;
        applyBackground();
        return self();
    }

    private static <V> V pick(V[] values, int state) {
        return values[state] != null ? values[state] : values[NORMAL];
    }

    private Drawable shape(int state) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(mCornerRadius);
        Integer bg = pick(mBgColor, state);
        d.setColor(bg == null ? 0 : bg);
        Integer width = pick(mBorderWidth, state);
        Integer color = pick(mBorderColor, state);
        if (width != null && width > 0 && color != null) d.setStroke(width, color);
        return d;
    }

    protected void applyBackground() {
        StateListDrawable list = new StateListDrawable();
        for (int s : ORDER) list.addState(SPECS[s], shape(s));
        mView.setBackground(list);
    }
}
