package com.dorvivex.saftjx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager for its tab pages (adapter, offscreenPageLimit, setCurrentItem and page change
 * listeners are the ViewPager's own).
 */
public class OriginPager extends ViewPager {
    public OriginPager(Context context) {
        super(context);
    }

    public OriginPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
