// Stand-in for PictureSelector 2.x's PictureConfig (PictureSelector 2.x, not served by any registry).
package com.luck.picture.lib.config;

/** Constants of the picture selector. */
public final class PictureConfig {
    private PictureConfig() {}

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** selectionMode: the result holds only the newly chosen item(s). */
    public static final int SINGLE = 1;
    /** selectionMode: the result is the passed-in selection plus the new item(s). */
    public static final int MULTIPLE = 2;

    /** Extra of the result Intent holding the ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
