// Stand-in for RWidgetHelper's RTextViewHelper (com.ruffian.library.widget), which no registry serves.
// Adds to RBaseHelper the text colours per state (text_color_<state>) and one compound icon
// (icon_src_normal, icon_width, icon_height, icon_direction: 1 left, 2 top, 3 right, 4 bottom).
package com.ruffian.library.widget.helper;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Adds per-state text colours and one compound icon to the base background. The constructor uses
 * the plain super constructor and loads attributes itself, because fields such as mTextColor are
 * set only after super returns. Missing text colours take the normal one, else the view's current
 * colour; the icon uses icon_width/icon_height when positive, else its intrinsic size, and shows
 * nowhere for an unknown direction.
 */
public class RTextViewHelper extends RBaseHelper<RTextViewHelper> {
    public static final int ICON_DIR_LEFT = 1, ICON_DIR_TOP = 2, ICON_DIR_RIGHT = 3, ICON_DIR_BOTTOM = 4;

    private final TextView mTextView;
    private final Integer[] mTextColor = new Integer[5];
    private Drawable mIcon;
    private int mIconWidth, mIconHeight;
    private int mIconDirection = ICON_DIR_LEFT;

    public RTextViewHelper(TextView view, AttributeSet attrs) {
        super(view);
        mTextView = view;
        loadAttributes(attrs);
    }

    @Override
    protected boolean handles(String name) {
        return super.handles(name) || name.startsWith("text_color_") || name.startsWith("icon_");
    }

    @Override
    protected void onAttribute(String name, TypedArray a) {
        switch (name) {
            case "icon_src_normal": mIcon = a.getDrawable(0); return;
            case "icon_width": mIconWidth = a.getDimensionPixelSize(0, 0); return;
            case "icon_height": mIconHeight = a.getDimensionPixelSize(0, 0); return;
            case "icon_direction": mIconDirection = a.getInt(0, ICON_DIR_LEFT); return;
        }
        for (int s = 0; s < 5; s++) {
            if (name.equals("text_color_" + STATES[s])) {
                mTextColor[s] = a.getColor(0, 0);
                return;
            }
        }
        super.onAttribute(name, a);
    }

    @Override
    protected void onAttributesLoaded() {
        super.onAttributesLoaded();
        if (mTextColor[NORMAL] != null) applyTextColor();
        if (mIcon != null) applyIcon();
    }

    public RTextViewHelper setTextColorNormal(int color) {
        mTextColor[NORMAL] = color;
        applyTextColor();
        return this;
    }

    public int getTextColorNormal() {
        return mTextColor[NORMAL] != null ? mTextColor[NORMAL] : mTextView.getCurrentTextColor();
    }

    public RTextViewHelper setIconNormal(Drawable icon) {
        mIcon = icon;
        applyIcon();
        return this;
    }

    public RTextViewHelper setIconDirection(int direction) {
        mIconDirection = direction;
        applyIcon();
        return this;
    }

    public RTextViewHelper setIconWidth(int px) {
        mIconWidth = px;
        applyIcon();
        return this;
    }

    public RTextViewHelper setIconHeight(int px) {
        mIconHeight = px;
        applyIcon();
        return this;
    }

    private void applyTextColor() {
        int normal = mTextColor[NORMAL] != null ? mTextColor[NORMAL] : mTextView.getCurrentTextColor();
        int[][] specs = new int[5][];
        int[] colors = new int[5];
        for (int i = 0; i < 5; i++) {
            int s = ORDER[i];
            specs[i] = SPECS[s];
            colors[i] = mTextColor[s] != null ? mTextColor[s] : normal;
        }
        mTextView.setTextColor(new ColorStateList(specs, colors));
    }

    private void applyIcon() {
        Drawable icon = mIcon;
        if (icon == null) return;
        int w = mIconWidth > 0 ? mIconWidth : icon.getIntrinsicWidth();
        int h = mIconHeight > 0 ? mIconHeight : icon.getIntrinsicHeight();
        icon.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        mTextView.setCompoundDrawables(
                mIconDirection == ICON_DIR_LEFT ? icon : null,
                mIconDirection == ICON_DIR_TOP ? icon : null,
                mIconDirection == ICON_DIR_RIGHT ? icon : null,
                mIconDirection == ICON_DIR_BOTTOM ? icon : null);
    }
}
