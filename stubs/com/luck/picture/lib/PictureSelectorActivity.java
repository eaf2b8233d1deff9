// Part of the PictureSelector 2.x stand-in (PictureSelector 2.x, not served by any registry):
// the screen PictureSelectionModel.forResult starts.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * No UI of its own: it starts the system picker (ACTION_GET_CONTENT with the MIME pattern) or
 * camera (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE writing to a cache file served by
 * PictureFileProvider), turns what comes back into LocalMedia with readable file paths (content
 * is copied into the cache folder), and finishes with RESULT_OK and the list under
 * PictureConfig.EXTRA_RESULT_SELECTION; RESULT_CANCELED when nothing was chosen.
 * With selectionMode MULTIPLE the result is the passed-in selection plus the new items, keeping
 * the newest maxSelectNum; with SINGLE only the new item(s).
 * The app's manifest declares it (a translucent no-title theme suits it).
 * Tests: {@link #setNextPick(Uri...)} stands for the user's choice in the system picker/camera.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "picture_selector_camera";
    static final String EXTRA_MIME_TYPE = "picture_selector_mime_type";
    static final String EXTRA_MAX = "picture_selector_max";
    static final String EXTRA_MODE = "picture_selector_mode";
    static final String EXTRA_RECORD_SECONDS = "picture_selector_record_seconds";
    static final String EXTRA_SELECTED = "picture_selector_selected";
    private static final String STATE_OUTPUT = "picture_selector_output";
    private static final int REQUEST_SYSTEM = 0x5e1;

    private static List<Uri> nextPick;

    private boolean camera;
    private int kind;
    private File output;

    /**
     * The next selector started takes these instead of asking the system: in gallery mode they
     * are the chosen items (file:// or content:// URIs); in camera mode the first one's bytes
     * are what the camera writes. No URIs = the user cancelled. Used once.
     */
    public static void setNextPick(Uri... uris) {
        nextPick = new ArrayList<>(Arrays.asList(uris));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        camera = intent.getBooleanExtra(EXTRA_CAMERA, false);
        kind = intent.getIntExtra(EXTRA_MIME_TYPE, PictureConfig.TYPE_IMAGE);
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString(STATE_OUTPUT);
            output = saved != null ? new File(saved) : null;
            return; // the system screen is still running; its result comes to onActivityResult
        }
        if (camera) {
            boolean video = kind == PictureConfig.TYPE_VIDEO;
            output = new File(PictureFileProvider.folder(this),
                    (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        }
        List<Uri> pick = nextPick;
        if (pick != null) {
            nextPick = null;
            if (pick.isEmpty()) {
                cancel();
            } else if (camera) {
                try {
                    copy(pick.get(0), output);
                    deliver(new ArrayList<>());
                } catch (IOException e) {
                    cancel();
                }
            } else {
                deliver(pick);
            }
            return;
        }
        try {
            startActivityForResult(systemIntent(), REQUEST_SYSTEM);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (output != null) outState.putString(STATE_OUTPUT, output.getPath());
    }

    private Intent systemIntent() {
        if (camera) {
            boolean video = kind == PictureConfig.TYPE_VIDEO;
            Uri uri = PictureFileProvider.uriFor(this, output);
            Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("output", uri));
            int seconds = getIntent().getIntExtra(EXTRA_RECORD_SECONDS, 0);
            if (video && seconds > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
            return intent;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(PictureMimeType.pattern(kind))
                .addCategory(Intent.CATEGORY_OPENABLE);
        boolean multiple = getIntent().getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE
                && getIntent().getIntExtra(EXTRA_MAX, 9) > 1;
        if (multiple) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) return;
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null && !camera) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null && (!camera || output.length() == 0)) {
            uris.add(data.getData()); // a camera that ignored EXTRA_OUTPUT
        }
        deliver(uris);
    }

    /** Builds the result from the camera's output file (if written) and the given URIs. */
    private void deliver(List<Uri> uris) {
        ArrayList<LocalMedia> fresh = new ArrayList<>();
        if (camera && output != null && output.length() > 0) {
            fresh.add(media(output, null));
        }
        int i = 0;
        for (Uri uri : uris) {
            try {
                fresh.add(toMedia(uri, i++));
            } catch (IOException e) {
                // an unreadable item is left out, as the picker would not list it
            }
        }
        if (fresh.isEmpty()) {
            cancel();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (getIntent().getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) != PictureConfig.SINGLE) {
            @SuppressWarnings("unchecked")
            List<LocalMedia> selected = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_SELECTED);
            if (selected != null) result.addAll(selected);
        }
        result.addAll(fresh);
        int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 9));
        while (result.size() > max) result.remove(0);
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private void cancel() {
        if (output != null && output.length() == 0) output.delete();
        setResult(RESULT_CANCELED);
        finish();
    }

    private LocalMedia toMedia(Uri uri, int index) throws IOException {
        String type = getContentResolver().getType(uri);
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            if (!file.canRead()) throw new IOException("cannot read " + file);
            return media(file, type);
        }
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (ext == null && type != null && type.contains("/")) ext = type.substring(type.indexOf('/') + 1);
        File copy = new File(PictureFileProvider.folder(this),
                "PICK_" + System.currentTimeMillis() + "_" + index + (ext != null ? "." + ext : ""));
        copy(uri, copy);
        return media(copy, type);
    }

    private LocalMedia media(File file, String type) {
        if (type == null) type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            type = ext != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) : null;
        }
        if (type == null) {
            type = kind == PictureConfig.TYPE_VIDEO ? "video/mp4" : kind == PictureConfig.TYPE_AUDIO ? "audio/mpeg" : "image/jpeg";
        }
        return new LocalMedia(file.getAbsolutePath(), type, PictureMimeType.pictureToVideo(type));
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) throw new IOException("no content at " + from);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }
}
