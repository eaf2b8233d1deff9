// Stand-in for the Baidu map SDK's MapView (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A plain view standing for the map: no tiles, a light background with the location layer
 * (custom marker or a dot) drawn where the location lies relative to the map centre. Dragging
 * pans the centre; touches reach the map's OnMapTouchListener.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, as is onPause; the SDK's MapView resumes and pauses its map rendering
     * through these calls.
     */
    public void onResume() {}

    public void onPause() {}

    /**
     * Only marks the view destroyed, so BaiduMap drops its still-posted load and render callbacks;
     * the SDK's MapView also releases its map resources here.
     */
    public void onDestroy() {
        destroyed = true;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.onAttached();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (dx != 0 || dy != 0) map.panBy(dx, dy);
                break;
            default:
                break;
        }
        map.onTouch(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData data = map.getLocationData();
        if (!map.isMyLocationEnabled() || data == null) return;
        MapStatus status = map.getMapStatus();
        double lngPerPx = map.lngPerPixel();
        double latPerPx = lngPerPx * Math.cos(Math.toRadians(status.target.latitude));
        float x = (float) (getWidth() / 2.0 + (data.longitude - status.target.longitude) / lngPerPx);
        float y = (float) (getHeight() / 2.0 - (data.latitude - status.target.latitude) / latPerPx);
        MyLocationConfiguration config = map.getLocationConfiguration();
        Bitmap marker = config != null && config.customMarker != null ? config.customMarker.getBitmap() : null;
        if (marker != null) {
            canvas.drawBitmap(marker, x - marker.getWidth() / 2f, y - marker.getHeight(), null);
            return;
        }
        float metresPerPx = (float) (lngPerPx * 111320.0 * Math.cos(Math.toRadians(data.latitude)));
        if (data.accuracy > 0 && metresPerPx > 0) {
            paint.setColor(Color.argb(0x40, 0x33, 0x88, 0xFF));
            canvas.drawCircle(x, y, data.accuracy / metresPerPx, paint);
        }
        paint.setColor(Color.rgb(0x33, 0x88, 0xFF));
        canvas.drawCircle(x, y, 12f, paint);
    }
}
