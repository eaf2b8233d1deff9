// Part of the PictureSelector 2.x stand-in (PictureSelector 2.x, not served by any registry):
// full-screen viewing of pictures and videos.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows pictures (EXTRA_PATHS from EXTRA_POSITION; a tap shows the next one) or plays one video
 * (EXTRA_VIDEO) with the platform's VideoView. Paths may be files or http(s) addresses; remote
 * pictures are fetched on a background thread. Built in code, no resources. The app's manifest
 * declares it.
 */
public class PictureExternalPreviewActivity extends Activity {
    static final String EXTRA_PATHS = "picture_preview_paths";
    static final String EXTRA_POSITION = "picture_preview_position";
    static final String EXTRA_VIDEO = "picture_preview_video";

    private ArrayList<String> paths;
    private int position;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
        String video = getIntent().getStringExtra(EXTRA_VIDEO);
        if (video != null) {
            VideoView view = new VideoView(this);
            root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            MediaController controller = new MediaController(this);
            controller.setAnchorView(view);
            view.setMediaController(controller);
            view.setOnCompletionListener(mp -> finish());
            view.setOnErrorListener((mp, what, extra) -> {
                finish();
                return true;
            });
            view.setVideoPath(video);
            view.start();
            return;
        }
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        position = Math.max(0, Math.min(paths.size() - 1, getIntent().getIntExtra(EXTRA_POSITION, 0)));
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap moves to the next picture and wraps from the last back to the first; this stub has
        // no swiping between pictures, unlike PictureSelector's own preview, which pages through
        // them with a ViewPager.
        image.setOnClickListener(v -> {
            position = (position + 1) % paths.size();
            show();
        });
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        show();
    }

    private void show() {
        final String path = paths.get(position);
        image.setImageBitmap(null);
        if (path == null) return;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            new Thread(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(path).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // shown empty, like a failed load
                }
                final Bitmap loaded = bitmap;
                runOnUiThread(() -> {
                    if (!isFinishing() && path.equals(paths.get(position))) image.setImageBitmap(loaded);
                });
            }).start();
        } else {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / options.inSampleSize > 2048 || bounds.outHeight / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
        }
    }
}
