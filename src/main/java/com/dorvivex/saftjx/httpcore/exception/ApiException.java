package com.dorvivex.saftjx.httpcore.exception;

/** A request's failure as the user is told of it: a code (ExceptionEngine's, or the server's) and a message. */
public class ApiException extends Exception {
    private final int code;
    private String msg;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
