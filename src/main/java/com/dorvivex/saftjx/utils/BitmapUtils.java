/*
 * Decodes a drawable resource at a reduced size, so that large images are not loaded at full
 * resolution.
 */
package com.dorvivex.saftjx.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /** Decodes a drawable resource at the smallest power-of-two sample size still at least reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int inSampleSize = 1;
        // Example: a 2000x1000 resource with a request of 500x250 gives a sample of 2, then 4. At
        // 8 the result would be 250x125, which is too small, so 4 is kept and the bitmap is
        // 500x250.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // The first pass read only the bounds, so the flag must be cleared for this pass to decode
        // pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
