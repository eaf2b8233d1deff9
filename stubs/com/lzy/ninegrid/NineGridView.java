// Stand-in for lzy NineGridView (com.lzy.ninegrid.NineGridView), which no registry serves. Shows up to
// nine pictures of its adapter in a grid (one picture large; four in two columns; otherwise three
// columns) through the ImageLoader set once with setImageLoader; a tap goes to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows at most nine adapter pictures as square cells, one picture in a cell two thirds of the
 * width, four in two columns, other counts in three, each loaded through the static ImageLoader.
 */
public class NineGridView extends ViewGroup {
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader sImageLoader;

    public static void setImageLoader(ImageLoader loader) {
        sImageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    private static final int MAX_COUNT = 9;
    private final int mSpacing;
    private NineGridViewAdapter mAdapter;
    private int mColumns = 3;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is fixed at 3dp and attributes are ignored; the library reads spacing, maximum
        // count and single-picture size from XML attributes.
        mSpacing = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_COUNT);
        mColumns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageInfo info = infos.get(i);
            ImageView view = adapter.generateImageView(getContext());
            view.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), this, index, mAdapter.getImageInfo()));
            addView(view);
            String url = info.getThumbnailUrl() != null ? info.getThumbnailUrl() : info.getBigImageUrl();
            if (sImageLoader != null) sImageLoader.onDisplayImage(getContext(), view, url);
        }
        requestLayout();
    }

    /** The side of one cell: a third of the width (two thirds for a single picture). */
    private int cellSize(int width) {
        int third = (width - 2 * mSpacing) / 3;
        return mColumns == 1 ? third * 2 + mSpacing : third;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = Math.max(width - getPaddingLeft() - getPaddingRight(), 0);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int cell = cellSize(inner);
            int rows = (count + mColumns - 1) / mColumns;
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) getChildAt(i).measure(spec, spec);
            height += rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % mColumns) * (cell + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
