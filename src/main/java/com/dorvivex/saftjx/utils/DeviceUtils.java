package com.dorvivex.saftjx.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** The app's version name and the device's system version and model, sent with log-in requests. */
public class DeviceUtils {

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
