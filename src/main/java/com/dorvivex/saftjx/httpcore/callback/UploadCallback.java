package com.dorvivex.saftjx.httpcore.callback;

import java.io.File;

/** What an RHttp upload hands back: the converted reply, errors, each file's progress, and cancelling. */
public abstract class UploadCallback<T> {

    public abstract T onConvert(String json);

    public abstract void onSuccess(T result);

    public abstract void onError(int code, String msg);

    public abstract void onProgress(File file, long total, long current, float speed, int success, int error);

    public abstract void onCancel();
}
