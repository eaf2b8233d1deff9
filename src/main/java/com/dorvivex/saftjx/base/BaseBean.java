/*
 * Read-only reply whose three fields have no setters or constructor, so only code that sets fields
 * directly fills them; toString prints all three.
 */
package com.dorvivex.saftjx.base;

/** The server's reply envelope: code, msg and data. */
public class BaseBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{code='" + code + "', msg='" + msg + "', data=" + data + "}";
    }
}
