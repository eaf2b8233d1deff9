/*
 * Single-method listener for upload progress, reporting the current file, bytes complete and
 * total, a speed value, and an index and count.
 */
package com.dorvivex.saftjx.httpcore.load.upload;

import java.io.File;

public interface UploadProgressCallback {

    void progress(File file, long complete, long total, float speet, int index, int count);
}
