// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
package com.lormetra.smallart.server;

import java.nio.charset.StandardCharsets;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void add(BackendServer s) {
        // the installer that the update record's download_link ({host}/files/app.apk) names
        StringBuilder apk = new StringBuilder();
        // These bytes are plain text rather than an APK, which is a ZIP archive, so an Android
        // installer would reject the download.
        for (int i = 0; i < 2048; i++) {
            apk.append("smallart apk placeholder ").append(i).append('\n');
        }
        s.files.put("app.apk", apk.toString().getBytes(StandardCharsets.UTF_8));
    }
}
