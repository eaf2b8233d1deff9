// Stand-in for PictureSelector 2.x's PictureSelector (PictureSelector 2.x, not served by any registry).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: choose from the gallery or take a picture/video (through the system's picker and
 * camera, run by PictureSelectorActivity), read the result, and show pictures or a video
 * (PictureExternalPreviewActivity).
 */
public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    /** Choose existing files of a kind (PictureMimeType.ofImage() ...). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false, mimeType);
    }

    /** Take a picture (ofImage) or record a video (ofVideo). */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true, mimeType);
    }

    /** The selection delivered to onActivityResult; empty (never null) when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) return new ArrayList<>();
        Serializable list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list instanceof List ? new ArrayList<>((List<LocalMedia>) list) : new ArrayList<>();
    }

    /** Shows the pictures full screen, starting at position. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        if (medias != null) for (LocalMedia m : medias) paths.add(m.getPath());
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class)
                .putStringArrayListExtra(PictureExternalPreviewActivity.EXTRA_PATHS, paths)
                .putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        start(intent);
    }

    /** Plays a video file or address full screen. */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class)
                .putExtra(PictureExternalPreviewActivity.EXTRA_VIDEO, path);
        start(intent);
    }

    Activity getActivity() {
        return activity;
    }

    void start(Intent intent) {
        if (fragment != null) fragment.startActivity(intent);
        else activity.startActivity(intent);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
