/*
 * Single-method listener that receives a progress count against a total.
 */
package com.dorvivex.saftjx.httpcore.load.download;

public interface DownloadProgressCallback {

    void progress(long progress, long total);
}
