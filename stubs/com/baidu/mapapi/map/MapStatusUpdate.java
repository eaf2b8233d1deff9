// Stand-in for the Baidu map SDK's MapStatusUpdate (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change to the map's status: a new centre and/or a new zoom level (null/NaN = keep). */
public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        LatLng t = target != null ? target : current.target;
        float z = Float.isNaN(zoom) ? current.zoom : Math.max(3f, Math.min(21f, zoom));
        return new MapStatus(t, z);
    }
}
