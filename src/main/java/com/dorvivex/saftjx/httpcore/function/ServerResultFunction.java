/*
 * Logs each JSON response in a formatted form and hands it on downstream as a JSON string. Gson
 * serializes the element back to text, so the Object returned is a String.
 */
package com.dorvivex.saftjx.httpcore.function;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.utils.JsonFormatter;
import com.dorvivex.saftjx.utils.LogUtils;

import io.reactivex.functions.Function;

public class ServerResultFunction implements Function<JsonElement, Object> {

    @Override
    public Object apply(JsonElement s) throws Exception {
        LogUtils.e("HttpResponse:" + JsonFormatter.Companion.formatJson(s.toString()));
        return new Gson().toJson(s);
    }
}
