// Stand-in server (test support, not the app's real server): volunteer mien posts, likes and comments (volunteer/api/mien/...).
package com.dorvivex.saftjx.server;

public final class MienRoutes {

    private MienRoutes() {}

    static void register(Routes routes) {
    }
}
