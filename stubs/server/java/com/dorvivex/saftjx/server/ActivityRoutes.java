// Stand-in server (test support, not the app's real server): volunteer activities (volunteer/api/activity/...).
package com.dorvivex.saftjx.server;

public final class ActivityRoutes {

    private ActivityRoutes() {}

    static void register(Routes routes) {
    }
}
