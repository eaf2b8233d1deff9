// Stand-in for the Baidu map SDK's MyLocationConfiguration (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.map;

/** How the location layer is shown: whether the map follows it, and an optional custom marker. */
public final class MyLocationConfiguration {
    public enum LocationMode {
        /** Show the position, leave the map where it is. */
        NORMAL,
        /** Centre the map on each new position. */
        FOLLOWING,
        /** Like FOLLOWING (no compass here). */
        COMPASS
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    /** Marker drawn at the position; null draws a plain dot. */
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode != null ? mode : LocationMode.NORMAL;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
