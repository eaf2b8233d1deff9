// Stand-in for the Baidu search SDK's GeoCodeResult (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/** The point found for an address (null location when error is not NO_ERROR). */
public class GeoCodeResult extends SearchResult {
    private LatLng location;
    private String address;

    public GeoCodeResult() {}

    GeoCodeResult(ERRORNO error, LatLng location, String address) {
        this.error = error;
        this.location = location;
        this.address = address;
    }

    public LatLng getLocation() { return location; }

    public String getAddress() { return address; }
}
