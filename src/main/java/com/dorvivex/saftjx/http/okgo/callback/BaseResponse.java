package com.dorvivex.saftjx.http.okgo.callback;

import java.io.Serializable;

/** The server's reply envelope as OkGo's JsonConvert reads it: code ("0" is success), msg and data. */
public class BaseResponse<T> implements Serializable {
    public String code;
    public String msg;
    public T data;
}
