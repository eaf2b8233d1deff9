// Stand-in server (test support, not the app's real server): areas (province to community) and the community found for a point.
package com.dorvivex.saftjx.server;

public final class AreaRoutes {

    private AreaRoutes() {}

    static void register(Routes routes) {
    }
}
