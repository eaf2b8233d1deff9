// Stand-in for the Baidu search SDK's PoiSearch (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.poi;

/** The app only creates one; no POI request is ever made through it. */
public class PoiSearch {
    private PoiSearch() {}

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }
}
