// Stand-in server (test support, not the app's real server): guide files, questionnaires, study videos and experience sharing.
package com.dorvivex.saftjx.server;

public final class StudyRoutes {

    private StudyRoutes() {}

    static void register(Routes routes) {
    }
}
