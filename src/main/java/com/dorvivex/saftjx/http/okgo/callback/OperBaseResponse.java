/*
 * Reads a reply that has only code and msg, and toLzyResponse copies both into a new BaseResponse
 * so that code expecting that wrapper can use it.
 */
package com.dorvivex.saftjx.http.okgo.callback;

import java.io.Serializable;

public class OperBaseResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String code;
    public String msg;
    /**
     * 兼容处理
     */
    public BaseResponse toLzyResponse() {
        BaseResponse response = new BaseResponse();
        response.code = this.code;
        response.msg = this.msg;
        return response;
    }
}
