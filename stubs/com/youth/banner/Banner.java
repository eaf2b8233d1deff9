// Stand-in for youth Banner 1.x (com.youth.banner.Banner), which no registry serves. After start(), it
// shows its images (setImages, drawn by setImageLoader's loader) in a ViewPager that moves to the next
// one every setDelayTime ms while the banner is on screen, with a row of dots (banner style 0: none)
// at the bottom left (5), centre (6) or right (7, setIndicatorGravity). A tap tells the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public static final int NOT_INDICATOR = 0;
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = CENTER;
    private int mDelayTime = 2000;
    private boolean mStarted;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            // From the last image this smooth-scrolls back across every page to index 0, unlike
            // the real Banner 1.x, which adds copies at both ends of the pager so the loop runs on
            // without a jump back.
            if (count > 1) mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mDots.getChildCount(); i++) mDots.getChildAt(i).setSelected(i == position);
            }
        });
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public Banner setBannerStyle(int style) {
        mBannerStyle = style;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages and dots from the images set, and starts cycling. */
    public Banner start() {
        mPager.setAdapter(new Pages());
        buildDots();
        mStarted = true;
        schedule();
        return this;
    }

    private void buildDots() {
        mDots.removeAllViews();
        int count = mImages.size();
        // Only style 0 hides the row, and every other style value gives the same plain dots here,
        // whereas the real Banner 1.x also draws number and title indicators for some styles.
        mDots.setVisibility(mBannerStyle == NOT_INDICATOR || count < 2 ? GONE : VISIBLE);
        int size = dp(6), gap = dp(3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable on = new GradientDrawable(), off = new GradientDrawable();
            on.setShape(GradientDrawable.OVAL);
            on.setColor(0xffffffff);
            off.setShape(GradientDrawable.OVAL);
            off.setColor(0x88ffffff);
            StateListDrawable d = new StateListDrawable();
            d.addState(new int[]{android.R.attr.state_selected}, on);
            d.addState(new int[]{}, off);
            dot.setBackground(d);
            dot.setSelected(i == mPager.getCurrentItem());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = gap;
            mDots.addView(dot, lp);
        }
        int horizontal = mIndicatorGravity == LEFT ? Gravity.LEFT
                : mIndicatorGravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = (LayoutParams) mDots.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        lp.setMargins(dp(10), dp(10), dp(10), dp(10));
        mDots.setLayoutParams(lp);
    }

    private void schedule() {
        mHandler.removeCallbacks(mNext);
        if (mStarted && isAttachedToWindow() && mImages.size() > 1) mHandler.postDelayed(mNext, mDelayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = mImageLoader != null ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) mImageLoader.displayImage(getContext(), mImages.get(position), view);
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.OnBannerClick(position);
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
