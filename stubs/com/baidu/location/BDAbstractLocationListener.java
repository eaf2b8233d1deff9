// Stand-in for the Baidu location SDK's BDAbstractLocationListener (Baidu location SDK, not served by any registry).
package com.baidu.location;

/** Receives location results from a LocationClient, on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
