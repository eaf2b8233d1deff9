// Stand-in server (test support, not the app's real server): units and their administration.
package com.dorvivex.saftjx.server;

public final class UnitRoutes {

    private UnitRoutes() {}

    static void register(Routes routes) {
    }
}
