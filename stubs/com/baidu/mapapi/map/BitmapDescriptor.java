// Stand-in for the Baidu map SDK's BitmapDescriptor (Baidu map SDK, not served by any registry).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An image to draw on the map. */
public final class BitmapDescriptor {
    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }
}
