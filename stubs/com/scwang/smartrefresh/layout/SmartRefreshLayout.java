// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves. It holds one content view with a header above and a footer below it. Dragging the
// content down from its top (or up from its bottom) past the header's (footer's) height and letting go
// calls the listener's onRefresh (onLoadMore); autoRefresh() calls onRefresh without a gesture. The
// header or footer stays open until finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private RefreshState mState = RefreshState.None;
    private float mSpinner; // > 0: pulled down by this many px; < 0: pulled up
    private ValueAnimator mAnimator;
    private float mDownY;
    private int mDragDirection; // 1 down, -1 up, 0 no drag

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    /** Sorts the children into header, footer and content, and makes the missing header and footer. */
    private void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) child;
            else if (mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter))
                mContent = child;
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int w = 0, h = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            w = mContent.getMeasuredWidth() + padH;
            h = mContent.getMeasuredHeight() + padV;
        }
        w = resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec);
        h = resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(w - padH, 0), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(h - padV, 0), MeasureSpec.EXACTLY),
                            0, mContent.getLayoutParams().height));
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(w - padH, 0), MeasureSpec.AT_MOST);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View part : new View[]{partView(mHeader), partView(mFooter)}) {
            if (part != null) part.measure(widthSpec, unbounded);
        }
    }

    private static View partView(Object part) {
        if (part instanceof RefreshHeader) return ((RefreshHeader) part).getView();
        if (part instanceof RefreshFooter) return ((RefreshFooter) part).getView();
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int bottom = top;
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
            bottom = top + mContent.getMeasuredHeight();
        }
        // The header and footer are centred across the width, the header just above the content's
        // top and the footer just below its bottom (the spinner's translation brings them in).
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        View header = partView(mHeader), footer = partView(mFooter);
        if (header != null) {
            int x = left + (inner - header.getMeasuredWidth()) / 2;
            header.layout(x, top - header.getMeasuredHeight(), x + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            int x = left + (inner - footer.getMeasuredWidth()) / 2;
            footer.layout(x, bottom, x + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        applySpinner();
    }

    private int headerHeight() {
        View v = partView(mHeader);
        int h = v == null ? 0 : v.getMeasuredHeight();
        return h > 0 ? h : Math.round(60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        View v = partView(mFooter);
        int h = v == null ? 0 : v.getMeasuredHeight();
        return h > 0 ? h : Math.round(50 * getResources().getDisplayMetrics().density);
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(mSpinner);
    }

    private void setSpinner(float spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void animateSpinner(float to) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> setSpinner((Float) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures reach this layout only through this method here, and it does not act as a
        // nested scrolling parent, while the library does, so scrolls handed up by a nested
        // scrolling child are not turned into a pull here.
        if (mContent == null || !isEnabled()) return super.dispatchTouchEvent(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mDragDirection = 0;
                super.dispatchTouchEvent(event);
                return true; // keep receiving the gesture even when no child takes it
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && mState == RefreshState.None && Math.abs(y - mDownY) > mTouchSlop) {
                    if (y > mDownY && mEnableRefresh && !canScroll(mContent, -1)) mDragDirection = 1;
                    else if (y < mDownY && mEnableLoadMore && !canScroll(mContent, 1)) mDragDirection = -1;
                    if (mDragDirection != 0) {
                        mDownY += mDragDirection * mTouchSlop;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragDirection != 0) {
                    drag((y - mDownY) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void drag(float offset) {
        if (mDragDirection > 0) {
            float spinner = Math.max(0, Math.min(offset, headerHeight() * 2.5f));
            setSpinner(spinner);
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            float spinner = Math.min(0, Math.max(offset, -footerHeight() * 2.5f));
            setSpinner(spinner);
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateSpinner(headerHeight());
            if (mListener != null) mListener.onRefresh(this);
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateSpinner(-footerHeight());
            if (mListener != null) mListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight());
        // Called once the header is opening, as the library does after its animation: callers may
        // set their listener just after this call.
        mHandler.post(() -> {
            if (mState == RefreshState.Refreshing && mListener != null) mListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) close();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) close();
        return this;
    }

    /**
     * Both finishRefresh and finishLoadMore close the header or footer at once here; the library's
     * classic header and footer first show a finished state for a moment before closing.
     */
    private void close() {
        setState(RefreshState.None);
        animateSpinner(0);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }
}
