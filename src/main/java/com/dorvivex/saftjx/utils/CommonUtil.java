package com.dorvivex.saftjx.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CommonUtil {

    /** The app's external cache folder when external storage is mounted, else its internal one. */
    public static String getDiskCachePath(Context context) {
        File external = context.getExternalCacheDir();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && external != null) {
            return external.getPath();
        }
        return context.getCacheDir().getPath();
    }
}
