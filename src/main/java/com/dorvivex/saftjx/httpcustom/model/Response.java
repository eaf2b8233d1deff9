package com.dorvivex.saftjx.httpcustom.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/** The server's reply envelope as the RHttp callbacks read it: code (0 is success), msg and the data as result. */
public class Response {
    private int code;
    private String msg;
    @SerializedName("data")
    private JsonElement result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getResult() {
        return result;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
