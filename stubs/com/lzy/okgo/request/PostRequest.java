// Stand-in for OkGo (com.lzy.okgo.request.PostRequest), a library no registry serves: a multipart POST on okhttp
// (the client that RxHttp.init was given), with upload progress counted as RxHttp counts it.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import rxhttp.wrapper.param.RxHttp;
import okhttp3.RequestBody;

/**
 * Builds a multipart POST from the collected params and files, sends it on RxHttp's okhttp client
 * and posts progress and outcome to the main thread.
 */
public class PostRequest<T> {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        this.files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(files);
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getValue() != null) {
                body.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
            }
        }
        for (Map.Entry<String, List<File>> f : files.entrySet()) {
            for (File file : f.getValue()) {
                // Each file part is typed application/octet-stream, whereas OkGo guesses the type
                // from the file name.
                body.addFormDataPart(f.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
        }
        // Always multipart, with one empty part when nothing was added; OkGo sends a plain form
        // body when there are no files.
        if (params.isEmpty() && files.isEmpty()) {
            body.addFormDataPart("", "");
        }
        RequestBody counted = new RxHttp.ProgressRequestBody(body.build(), sent -> {
            Progress progress = new Progress();
            progress.currentSize = sent.getCurrentSize();
            progress.totalSize = sent.getTotalSize();
            progress.fraction = sent.getTotalSize() > 0 ? (float) sent.getCurrentSize() / sent.getTotalSize() : 0f;
            main.post(() -> callback.uploadProgress(progress));
        });
        Request request = new Request.Builder().url(url).tag(tag).post(counted).build();
        callback.onStart();
        RxHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(Response.error(e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    result = Response.success(callback.convertResponse(r));
                } catch (Throwable e) {
                    result = Response.error(e);
                }
                final Response<T> done = result;
                main.post(() -> {
                    if (done.getException() == null) {
                        callback.onSuccess(done);
                    } else {
                        callback.onError(done);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
