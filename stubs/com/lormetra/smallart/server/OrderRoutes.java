// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
package com.lormetra.smallart.server;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void add(BackendServer s) {
    }
}
