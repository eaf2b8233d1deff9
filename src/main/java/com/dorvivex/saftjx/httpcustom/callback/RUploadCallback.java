/*
 * Decodes the server's JSON envelope for uploads and routes its outcome. Subclasses supply
 * convert() for the payload plus the event hooks.
 */
package com.dorvivex.saftjx.httpcustom.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.httpcore.callback.UploadCallback;
import com.dorvivex.saftjx.httpcustom.model.Response;

import java.io.File;

public abstract class RUploadCallback<T> extends UploadCallback<T> {

    /**
     * Codes 101 and 102 return null quietly. A success flag converts the result. Any other failure
     * calls onError with the server's code and message and returns null. For example, code 102
     * gives null with no onError.
     */
    @Override
    public T onConvert(String json) {
        Response res = new Gson().fromJson(json, Response.class);
        int code = res.getCode();
        String msg = res.getMsg();
        if (code == 101 || code == 102) {
            return null;
        }
        if (res.isSuccess()) {
            return convert(res.getResult());
        }
        onError(code, msg);
        return null;
    }

    /**
     * Receives only the envelope's result element, not the full response.
     */
    public abstract T convert(JsonElement result);

    @Override
    public abstract void onSuccess(T result);

    @Override
    public abstract void onError(int code, String msg);

    @Override
    public abstract void onProgress(File file, long total, long current, float speed, int success, int error);

    @Override
    public abstract void onCancel();
}
