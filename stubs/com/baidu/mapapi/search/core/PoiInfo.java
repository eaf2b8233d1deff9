// Stand-in for the Baidu search SDK's PoiInfo (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A point of interest. Public fields, as in the library. */
public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public PoiInfo() {}

    public PoiInfo(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }
}
