// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Builds map status updates. */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {}

    /** Zoom to a level; the map keeps it within 3..21 like the real map's range. */
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }

    /** Centre the map on a point. */
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, Float.NaN);
    }
}
