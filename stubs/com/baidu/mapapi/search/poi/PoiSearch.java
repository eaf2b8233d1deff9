// Stand-in for the Baidu search SDK's PoiSearch (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.search.poi;

/** The app only creates one and destroys it; no POI request is ever made through it. */
public class PoiSearch {
    private PoiSearch() {}

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** Nothing is held, so there is nothing to release. */
    public void destroy() {}
}
