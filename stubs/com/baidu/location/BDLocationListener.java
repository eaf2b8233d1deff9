// Stand-in for the Baidu location SDK's BDLocationListener (Baidu location SDK, not served by any registry).
package com.baidu.location;

/** The older listener form of BDAbstractLocationListener; receives results on the main thread. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
