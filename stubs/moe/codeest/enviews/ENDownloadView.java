// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews.ENDownloadView), which no registry serves: a
// round download indicator. Before start() (and after reset()) it draws a down arrow in a circle; while
// started it draws an open arc, the sign of a download in progress.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = STATE_PRE;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffffffff);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        mState = STATE_DOWNLOADING;
        invalidate();
    }

    public void reset() {
        mState = STATE_PRE;
        invalidate();
    }

    public int getCurrentState() {
        return mState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - mPaint.getStrokeWidth();
        if (r <= 0) return;
        if (mState == STATE_DOWNLOADING) {
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 270, false, mPaint);
            return;
        }
        canvas.drawCircle(cx, cy, r, mPaint);
        float s = r / 2;
        canvas.drawLine(cx, cy - s, cx, cy + s, mPaint);
        canvas.drawLine(cx - s * 0.6f, cy + s * 0.4f, cx, cy + s, mPaint);
        canvas.drawLine(cx + s * 0.6f, cy + s * 0.4f, cx, cy + s, mPaint);
    }
}
