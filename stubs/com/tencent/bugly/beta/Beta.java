// Stand-in for Tencent Bugly's upgrade module (Beta), a remote service: see com.tencent.bugly.Bugly. The settings
// the app makes are kept; an upgrade check has no server to ask, so it finds no newer version.
package com.tencent.bugly.beta;

public class Beta {
    public static int upgradeDialogLayoutId;
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;

    public static void checkUpgrade() {
    }
}
