/*
 * Loads an image URL into an ImageView through Glide, but only while the hosting BaseActivity is
 * not destroyed. Otherwise it logs an error and does nothing. getInstance hands out a single
 * shared instance. Both load overloads follow the same path: normalize the URL, build the request,
 * apply the optional options, then target the view.
 */
package com.dorvivex.saftjx.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dorvivex.saftjx.base.BaseActivity;

public class GlideLoadUtils {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static GlideLoadUtils INSTANCE;

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GlideLoadUtils();
        }
        return INSTANCE;
    }

    /**
     * 加载图片
     */
    public void load(Context ctx, String url, RequestOptions options, ImageView iv) {
        // The context must be a BaseActivity, because this cast throws ClassCastException for any
        // other Context type.
        BaseActivity baseActivity = (BaseActivity) ctx;
        if (null != baseActivity && !baseActivity.isDestroyed()) {
            // A null or empty URL is turned into an empty string before it reaches Glide.
            if (TextUtils.isEmpty(url)) url = "";

            RequestBuilder<Drawable> builder = Glide.with(ctx).load(url);
            if (null != options) {
                builder = builder.apply(options);
            }
            if (null != builder && null != iv) {
                builder.into(iv);
            }
        } else
            LogUtils.e("activity is destroyed , can not load image");
    }

    /**
     * 加载图片，override 为 true 时按控件尺寸加载
     */
    public void load(Context ctx, String url, RequestOptions options, ImageView iv, boolean
            override) {
        BaseActivity baseActivity = (BaseActivity) ctx;
        if (null != baseActivity && !baseActivity.isDestroyed()) {
            if (TextUtils.isEmpty(url)) url = "";

            RequestBuilder<Drawable> builder = Glide.with(ctx).load(url);
            // With override true, the request is sized to the view's current width and height.
            // This only happens when options were passed, because the sizing is built on them.
            if (override && null != iv && null != options) {
                options = options.override(iv.getWidth(), iv.getHeight());
            }
            if (null != options) {
                builder = builder.apply(options);
            }
            builder.into(iv);
        } else {
            LogUtils.e("activity is destroyed , can not load image");
        }
    }

}
