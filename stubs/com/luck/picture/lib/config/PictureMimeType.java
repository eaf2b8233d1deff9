// Stand-in for PictureSelector 2.x's PictureMimeType (PictureSelector 2.x, not served by any registry).
package com.luck.picture.lib.config;

/** Media kinds to choose from, and the kind of a MIME type. */
public final class PictureMimeType {
    private PictureMimeType() {}

    public static int ofAll() { return PictureConfig.TYPE_ALL; }

    public static int ofImage() { return PictureConfig.TYPE_IMAGE; }

    public static int ofVideo() { return PictureConfig.TYPE_VIDEO; }

    public static int ofAudio() { return PictureConfig.TYPE_AUDIO; }

    /** The kind (PictureConfig.TYPE_IMAGE/VIDEO/AUDIO) of a MIME type; unknown or null = image. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
            if (pictureType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    /** The MIME pattern for a kind, as given to the system picker. */
    public static String pattern(int kind) {
        switch (kind) {
            case PictureConfig.TYPE_IMAGE: return "image/*";
            case PictureConfig.TYPE_VIDEO: return "video/*";
            case PictureConfig.TYPE_AUDIO: return "audio/*";
            default: return "*/*";
        }
    }
}
