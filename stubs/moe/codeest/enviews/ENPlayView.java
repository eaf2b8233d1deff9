// Stand-in for ENViews' ENPlayView (moe.codeest.enviews.ENPlayView), which no registry serves: a round
// play button. In the pause state (the start) it draws a triangle; after play() it draws two bars.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mState = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only View; ENViews reads its own colour and line-width attributes from them,
     * while this stub always draws white.
     */
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffffffff);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Switches to the bars at the next draw; the ENViews view animates from triangle to bars
     * instead.
     */
    public void play() {
        mState = STATE_PLAY;
        invalidate();
    }

    public void pause() {
        mState = STATE_PAUSE;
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
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        float s = r / 2;
        if (mState == STATE_PLAY) {
            canvas.drawRect(cx - s * 0.7f, cy - s, cx - s * 0.2f, cy + s, mPaint);
            canvas.drawRect(cx + s * 0.2f, cy - s, cx + s * 0.7f, cy + s, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - s * 0.6f, cy - s);
            mPath.lineTo(cx + s, cy);
            mPath.lineTo(cx - s * 0.6f, cy + s);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
