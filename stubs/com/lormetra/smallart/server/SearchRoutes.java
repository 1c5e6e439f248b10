// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
package com.lormetra.smallart.server;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void add(BackendServer s) {
    }
}
