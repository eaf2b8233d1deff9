// Stand-in for the Baidu map SDK's BaiduMap (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * The controller of one MapView: its status (centre, zoom), the location layer and the map's
 * callbacks. No tiles are drawn; the view shows the location layer on a plain background.
 * Callbacks run on the main looper: "loaded" once after the view is attached, "render finished"
 * after loading and after every status change.
 */
public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMapLoadedCallback loadedCallback;
    private OnMapTouchListener touchListener;
    private OnMapRenderCallback renderCallback;
    private boolean loaded;
    private boolean renderPending;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        status = update.applyTo(status);
        statusChanged();
    }

    /** Moves at once (there is no animation). */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        follow();
        view.invalidate();
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        follow();
        view.invalidate();
    }

    /** Removes overlays; none can be added through this stand-in, so only a redraw is needed. */
    public void clear() {
        view.invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** (Spelled as in the library.) */
    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        renderCallback = callback;
    }

    // ---- called by MapView ----

    void onAttached() {
        if (loaded) return;
        main.post(() -> {
            if (loaded || view.isDestroyed()) return;
            loaded = true;
            if (loadedCallback != null) loadedCallback.onMapLoaded();
            requestRender();
        });
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    /** Moves the centre by a drag of (dx, dy) pixels. */
    void panBy(float dx, float dy) {
        double lngPerPx = lngPerPixel();
        double latPerPx = lngPerPx * Math.cos(Math.toRadians(status.target.latitude));
        double lat = Math.max(-85, Math.min(85, status.target.latitude + dy * latPerPx));
        double lng = status.target.longitude - dx * lngPerPx;
        if (lng > 180) lng -= 360;
        if (lng < -180) lng += 360;
        status = new MapStatus(new LatLng(lat, lng), status.zoom);
        statusChanged();
    }

    /** Degrees of longitude per screen pixel at the current zoom (256-pixel Mercator tiles). */
    double lngPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, status.zoom));
    }

    // ---- internal ----

    private void follow() {
        if (!myLocationEnabled || locationData == null || locationConfiguration == null) return;
        if (locationConfiguration.locationMode == MyLocationConfiguration.LocationMode.NORMAL) return;
        status = new MapStatus(new LatLng(locationData.latitude, locationData.longitude), status.zoom);
        statusChanged();
    }

    private void statusChanged() {
        view.invalidate();
        requestRender();
    }

    private void requestRender() {
        if (!loaded || renderPending) return;
        renderPending = true;
        main.post(() -> {
            renderPending = false;
            if (view.isDestroyed()) return;
            if (renderCallback != null) renderCallback.onMapRenderFinished();
        });
    }
}
