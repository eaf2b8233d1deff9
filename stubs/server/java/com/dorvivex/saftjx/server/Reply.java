// Stand-in server (test support, not the app's real server): what a handler answers. Business replies
// are the envelope {"code", "msg", "data"} with HTTP 200; code "0" is success.
package com.dorvivex.saftjx.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Success (code "0") with data: a JsonElement, a String, a number, a list or any Gson-serialisable object. */
    public static Reply ok(String msg, Object data) {
        return envelope(200, "0", msg, data);
    }

    /** Success with data and the msg "成功". */
    public static Reply ok(Object data) {
        return ok("成功", data);
    }

    /** A refusal: any code but "0" (the app reads 1 from the SMS endpoints as "done"), and a msg saying why. */
    public static Reply fail(String code, String msg) {
        return envelope(200, code, msg, null);
    }

    /** An envelope sent with another HTTP status. */
    public static Reply envelope(int status, String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** Raw bytes, e.g. a stored file. */
    public static Reply raw(int status, String contentType, byte[] bytes) {
        return new Reply(status, contentType, bytes);
    }
}
