// Stand-in for the Baidu map SDK's SDKInitializer (Baidu map SDK, not served by any registry).
package com.baidu.mapapi;

import android.content.Context;

/**
 * Records that the SDK was initialised and which coordinate system was chosen. There is no
 * native engine or key check behind it.
 */
public final class SDKInitializer {
    private static Context appContext;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {}

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    /** The context given to initialize, or null before it was called. */
    public static Context getContext() {
        return appContext;
    }
}
