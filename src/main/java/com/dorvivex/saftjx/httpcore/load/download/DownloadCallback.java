/*
 * Receives download events: progress updates carrying a state, bytes so far, total and speed, then
 * either the finished result or an error.
 */
package com.dorvivex.saftjx.httpcore.load.download;

import com.dorvivex.saftjx.httpcore.model.Download;

/**
 * T is bounded by Download, so onSuccess gets the download model or a subtype of it.
 */
public abstract class DownloadCallback<T extends Download> {

    public abstract void onProgress(Download.State state, long sofar, long total, float speed);

    public abstract void onSuccess(T result);

    public abstract void onError(Throwable e);
}
