/*
 * Maps any Throwable from a network call to an ApiException that holds the original error, a
 * numeric code and a message. The checks run in order and the first match wins: HTTP errors, then
 * server-reported errors, parse failures, connection failures, timeouts and finally everything
 * else.
 */
package com.dorvivex.saftjx.httpcore.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 把错误消息转化成汉字
 */

public class ExceptionEngine {
    /**
     * These codes range from 1000 to 1004. HTTP errors use the HTTP status instead, for example
     * 404 or 500, and server errors keep their own code.
     */
    public static final int UN_KNOWN_ERROR = 1000;//未知错误
    public static final int ANALYTIC_SERVER_DATA_ERROR = 1001;//解析（服务器）数据错误
    public static final int ANALYTIC_CLIENT_DATA_ERROR = 1002;//解析（客户端）数据错误
    public static final int CONNECT_ERROR = 1003;//网络连接错误
    public static final int TIME_OUT_ERROR = 1004;//网络连接超时

    public static ApiException handleException(Throwable e){
        ApiException ex;
        if (e instanceof HttpException){             //HTTP错误
            ex = new ApiException(e, ((HttpException) e).code());
            ex.setMsg("亲，系统开小差了，请稍后重试");
            return ex;
        } else if (e instanceof ServerException){    //服务器返回的错误码
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.getCode());
            ex.setMsg(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            ex = new ApiException(e, ANALYTIC_SERVER_DATA_ERROR);
            ex.setMsg("亲，系统开小差了，请稍后重试");
            return ex;
        } else if (e instanceof ConnectException
                || e instanceof SSLHandshakeException
                || e instanceof UnknownHostException) {
            ex = new ApiException(e, CONNECT_ERROR);
            ex.setMsg("亲，系统开小差了，请稍后重试");
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, TIME_OUT_ERROR);
            ex.setMsg("亲，系统开小差了，请稍后重试");
            return ex;
        } else {
            ex = new ApiException(e, UN_KNOWN_ERROR);
            ex.setMsg("亲，系统开小差了，请稍后重试");
            return ex;
        }
    }
}
