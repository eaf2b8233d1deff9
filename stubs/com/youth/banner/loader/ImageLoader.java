// Stand-in for youth Banner 1.x's ImageLoader (com.youth.banner.loader), which no registry serves: makes
// the ImageView of each banner item and fills it from the item (displayImage, written by the app).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
