// Stand-in for RxHttp 2.x (rxhttp.wrapper.exception.ParseException), a library no registry serves:
// what a parser throws when the reply is well-formed HTTP but a business failure (error code + message).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;

    public ParseException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
        this.requestUrl = response == null ? null : response.request().url().toString();
    }

    public String getErrorCode() { return errorCode; }

    public String getRequestUrl() { return requestUrl; }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + " msg=" + getMessage() + " url=" + requestUrl;
    }
}
