// Stand-in for the zxing Android capture library's CameraManager (zxing Android capture classes,
// not served by any registry; zxing core is used as is).
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * No camera is opened (the scanner is a device these runs don't have); it only knows where the
 * scanning frame sits on screen: a centred square of 5/8 of the screen's shorter side.
 */
public final class CameraManager {
    private final Context context;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** The frame in screen pixels. */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        int side = Math.min(w, h) * 5 / 8;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
