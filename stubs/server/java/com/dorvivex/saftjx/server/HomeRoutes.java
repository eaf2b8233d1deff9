// Stand-in server (test support, not the app's real server): home dashboard, messages (pushinfo), notices, services and the community tab.
package com.dorvivex.saftjx.server;

public final class HomeRoutes {

    private HomeRoutes() {}

    static void register(Routes routes) {
    }
}
