// Stand-in for PictureSelector 2.x's LocalMedia (PictureSelector 2.x, not served by any registry).
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One chosen or captured file: a path the app can read, and its type. */
public class LocalMedia implements Serializable {
    private String path;
    private String cutPath;
    private String pictureType;
    private int mimeType;

    public LocalMedia() {}

    public LocalMedia(String path, String pictureType, int mimeType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    /** A readable file path (content picked through the system is copied to a cache file). */
    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    /** The cropped file's path; this stand-in never crops, so only what the app sets. */
    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    /** The MIME type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() { return pictureType; }

    public void setPictureType(String pictureType) { this.pictureType = pictureType; }

    /** The kind: PictureMimeType.ofImage()/ofVideo()/ofAudio(). */
    public int getMimeType() { return mimeType; }

    public void setMimeType(int mimeType) { this.mimeType = mimeType; }

    @Override
    public String toString() {
        return "LocalMedia{" + path + ", " + pictureType + "}";
    }
}
