// Stand-in for ezy LoadingLayout (ezy.ui.layout.LoadingLayout), which no registry serves. A FrameLayout
// whose own children are the content; showLoading() and showEmpty() hide the content and show a small
// generated view for that state (a spinner, or a line of text); showContent() brings the content back.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class LoadingLayout extends FrameLayout {
    private View mLoadingView;
    private View mEmptyView;
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadingLayout showLoading() {
        if (mLoadingView == null) {
            ProgressBar bar = new ProgressBar(getContext());
            bar.setIndeterminate(true);
            mLoadingView = addStateView(bar);
        }
        return show(mLoadingView);
    }

    public LoadingLayout showEmpty() {
        if (mEmptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xff999999);
            text.setGravity(Gravity.CENTER);
            mEmptyView = addStateView(text);
        }
        return show(mEmptyView);
    }

    public LoadingLayout showContent() {
        return show(null);
    }

    private View addStateView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /**
     * Shows the given state view alone, or (null) the content children again with the visibility
     * each had when the content was hidden.
     */
    private LoadingLayout show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mLoadingView || child == mEmptyView) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else if (stateView == null) {
                Integer saved = mContentVisibility.remove(child);
                if (saved != null) child.setVisibility(saved);
            } else if (!mContentVisibility.containsKey(child)) {
                mContentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        return this;
    }
}
