// Stand-in for Tencent Bugly's entry class (crash reporting and upgrade service). The real SDK is served but
// can't run here: its start-up reaches its own servers (no network on these machines) and reads /proc files
// that don't exist under Robolectric. This plain stand-in keeps the members the app calls and reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    /** The application context given to init. */
    public static Context applicationContext;

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
