// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
// Institutions: register (a new account with its attestation, then in review) and checkState
// (a logged-in institution hands in its attestation again, which puts it back in review). The
// attestation lives in "attestations" (one per institution); the user's user_state is its review
// state: "0" in review (1003), "1" approved, "2" turned down (1002).
package com.lormetra.smallart.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static final String[] IMAGE_LISTS = {"list_aptitude", "list_education_aptitude", "list_legal_person_picture"};
    static final String[] PLACE = {"user_province", "user_city", "user_area", "user_mailbox"};

    static void add(BackendServer s) {
        s.routes.put("register", c -> {
            String phone = c.str("phone"), password = c.str("password");
            String error = s.checkRegistration(phone, password, c.str("confirm_password"), c.str("code"));
            if (error == null) {
                error = missingImages(c);
            }
            if (error != null) {
                return BackendServer.fail(error);
            }
            s.codes.remove(phone + "|注册");
            JsonObject u = s.newUser(phone, password, BackendServer.ORGANIZATION, "0");
            attest(s, c, u);
            return BackendServer.ok("注册成功，请等待审核", s.loginBean(u));
        });
        s.routes.put("checkState", c -> BackendServer.needUser(c, () -> {
            if (!BackendServer.ORGANIZATION.equals(BackendServer.str(c.user, "user_role"))) {
                return BackendServer.fail("只有机构需要认证");
            }
            if ("1".equals(BackendServer.str(c.user, "user_state"))) {
                return BackendServer.fail("您的机构已通过认证");
            }
            String error = missingImages(c);
            if (error != null) {
                return BackendServer.fail(error);
            }
            attest(s, c, c.user);
            return BackendServer.ok("提交成功，请等待审核", null);
        }));
    }

    static String missingImages(BackendServer.Call c) {
        if (images(c, "list_aptitude").size() == 0) {
            return "请上传资质";
        }
        return images(c, "list_legal_person_picture").size() == 0 ? "请上传法人照片" : null;
    }

    static JsonArray images(BackendServer.Call c, String key) {
        JsonElement e = c.body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Stores the institution's place, mailbox and images (replacing an earlier attestation) and puts it in review. */
    static void attest(BackendServer s, BackendServer.Call c, JsonObject u) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String key : PLACE) {
            u.addProperty(key, c.str(key) == null ? "" : c.str(key));
        }
        u.addProperty("user_state", "0");
        u.addProperty("submit_time", now);
        List<JsonObject> old = s.filter("attestations", a -> BackendServer.uid(a) == BackendServer.uid(u));
        for (JsonObject a : old) {
            s.arr("attestations").remove(a);
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", BackendServer.uid(u));
        for (String key : PLACE) {
            a.addProperty(key, BackendServer.str(u, key));
        }
        for (String key : IMAGE_LISTS) {
            a.add(key, images(c, key));
        }
        a.addProperty("submit_time", now);
        s.arr("attestations").add(a);
    }
}
