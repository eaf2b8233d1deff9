// Stand-in for RxHttp 2.x (rxhttp.wrapper.exception.HttpStatusCodeException), a library no registry
// serves: thrown when the server answers with a non-2xx HTTP status.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String requestMethod;
    private final String requestUrl;
    private final String result;

    public HttpStatusCodeException(Response response) {
        super(response.code() + " " + response.message());
        statusCode = response.code();
        requestMethod = response.request().method();
        requestUrl = response.request().url().toString();
        String body = null;
        try {
            ResponseBody b = response.body();
            if (b != null) body = b.string();
        } catch (IOException ignored) {
            // the status is what matters; the body is only informative
        }
        result = body;
    }

    public int getStatusCode() { return statusCode; }

    public String getRequestMethod() { return requestMethod; }

    public String getRequestUrl() { return requestUrl; }

    /** The response body text, or null if there was none. */
    public String getResult() { return result; }

    @Override
    public String toString() {
        return getClass().getName() + ": " + requestMethod + " " + requestUrl + " -> " + getMessage();
    }
}
