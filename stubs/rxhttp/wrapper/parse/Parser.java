// Stand-in for RxHttp 2.x (rxhttp.wrapper.parse.Parser), a library no registry serves:
// turns an okhttp Response into the caller's result type.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
