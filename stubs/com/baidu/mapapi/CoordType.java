// Stand-in for the Baidu map SDK's CoordType (Baidu map SDK, not served by any registry).
package com.baidu.mapapi;

/** Coordinate systems the map and location stand-ins can be told to use. */
public enum CoordType {
    BD09LL,
    GCJ02
}
