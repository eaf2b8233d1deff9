// Stand-in server (test support, not the app's real server): event reports (volunteer/api/event/...).
package com.dorvivex.saftjx.server;

public final class EventRoutes {

    private EventRoutes() {}

    static void register(Routes routes) {
    }
}
