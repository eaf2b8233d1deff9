package com.dorvivex.saftjx.httpcustom.callback;

import android.os.Handler;
import android.os.Looper;

import com.dorvivex.saftjx.httpcustom.model.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * What an RHttp request hands back. onConvert (off the main thread) reads the reply envelope and gives its
 * data to convert; a failure code goes to onError. onSuccess, onError, onCancel and onComplete run on the
 * main thread.
 */
public abstract class RHttpCallback<T> {
    private Runnable canceller;

    public T onConvert(String json) {
        Response res = new Gson().fromJson(json, Response.class);
        if (res.isSuccess()) {
            return convert(res.getResult(), res.getCode(), res.getMsg());
        }
        final int code = res.getCode();
        final String msg = res.getMsg();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onError(code, msg);
            }
        });
        return null;
    }

    public abstract T convert(JsonElement data, int code, String msg);

    public abstract void onSuccess(T result);

    public abstract void onError(int code, String msg);

    public abstract void onCancel();

    public void onComplete() {
    }

    /** Cancels the request this callback belongs to; onCancel follows. */
    public void cancel() {
        if (canceller != null) {
            canceller.run();
        }
    }

    public void setCanceller(Runnable canceller) {
        this.canceller = canceller;
    }
}
