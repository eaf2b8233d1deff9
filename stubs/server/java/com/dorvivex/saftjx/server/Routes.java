// Stand-in server (test support, not the app's real server): the route registry. Each area of the
// app (account, events, activities, ...) registers its paths from its own small class.
package com.dorvivex.saftjx.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Routes {

    /** Computes the answer to one request from the request and the stored data. */
    public interface Handler {
        Reply handle(Request req, Store store);
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();

    /** Registers a path relative to the base URL, e.g. "volunteer/api/userInfo/login". */
    public Routes add(String path, Handler handler) {
        if (handlers.putIfAbsent(normalize(path), handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
        return this;
    }

    /** The handler of a path, or null. */
    public Handler find(String path) {
        return handlers.get(normalize(path));
    }

    public Map<String, Handler> all() {
        return Collections.unmodifiableMap(handlers);
    }

    /** No leading or trailing slash, repeated slashes folded ("volunteer//api/x" is "volunteer/api/x"). */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
