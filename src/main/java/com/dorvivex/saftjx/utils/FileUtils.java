/*
 * Classifies file names as images or videos by extension, deletes or measures folder trees
 * recursively, and formats byte counts for display.
 */
package com.dorvivex.saftjx.utils;

import java.io.File;
import java.math.BigDecimal;
import java.util.Locale;

public class FileUtils {
    /**
     * The lists are lower-case. The name is lower-cased before matching, so "PHOTO.JPG" still
     * counts as an image.
     */
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb"};

    public static boolean isImageFile(String name) {
        return hasExtension(name, IMAGE);
    }

    public static boolean isVideoFile(String name) {
        return hasExtension(name, VIDEO);
    }

    private static boolean hasExtension(String name, String[] extensions) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String e : extensions) {
            // The dot is required, so "photo.png" matches but a bare "png" or "mypng" does not.
            if (lower.endsWith("." + e)) {
                return true;
            }
        }
        return false;
    }

    /** Deletes what the folder holds; the folder itself too when deleteThisPath. */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        // listFiles returns null for a plain file or an unreadable path. In that case only the
        // deleteThisPath step applies.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are always deleted with true, so each subfolder is emptied before it is
                // removed.
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            // The result of delete is ignored, so a failed delete goes unreported.
            file.delete();
        }
    }

    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file counts its length. A missing path or an unlistable folder counts 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** A byte count as B, KB, MB, GB or TB with two decimals. */
    public static String getFormatSize(long bytes) {
        double size = bytes;
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. For example, 1536
        // becomes 1.5 and prints "1.50KB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
