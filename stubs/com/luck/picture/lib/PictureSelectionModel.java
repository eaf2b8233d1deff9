// Stand-in for PictureSelector 2.x's PictureSelectionModel (PictureSelector 2.x, not served by any registry).
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one choose/capture request. Acted on: maxSelectNum, selectionMode,
 * selectionMedia (the current selection, which the result extends), recordVideoSecond.
 * The selector's own gallery UI does not exist here (the system picker is used), so theme,
 * imageSpanCount, isCamera, isZoomAnim, glideOverride are accepted without effect; files are
 * returned uncompressed (compress, synOrAsy, minimumCompressSize); minSelectNum is left to the
 * app's own checks.
 */
public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int recordVideoSecond;
    private final ArrayList<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, boolean camera, int mimeType) {
        this.selector = selector;
        this.camera = camera;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) { return this; }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) { return this; }

    public PictureSelectionModel imageSpanCount(int count) { return this; }

    public PictureSelectionModel compress(boolean compress) { return this; }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }

    public PictureSelectionModel synOrAsy(boolean synchronous) { return this; }

    public PictureSelectionModel glideOverride(int width, int height) { return this; }

    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    /** Seconds a recording may last (0 = no limit). */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    /** The current selection: with MULTIPLE the result is this list plus the new item(s). */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected.clear();
        if (media != null) selected.addAll(media);
        return this;
    }

    /** Starts PictureSelectorActivity; its result arrives in onActivityResult(requestCode, ...). */
    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, selectionMode)
                .putExtra(PictureSelectorActivity.EXTRA_RECORD_SECONDS, recordVideoSecond)
                .putExtra(PictureSelectorActivity.EXTRA_SELECTED, new ArrayList<>(selected));
        selector.startForResult(intent, requestCode);
    }
}
