// Stand-in server (test support, not the app's real server): the Me tab, profile, points and ranks, organisation and feedback.
package com.dorvivex.saftjx.server;

public final class ProfileRoutes {

    private ProfileRoutes() {}

    static void register(Routes routes) {
    }
}
