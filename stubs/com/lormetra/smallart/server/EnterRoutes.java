// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
// Signing up for an activity ("activities"): the institutions an entry can name, and the sign-up
// itself, kept in "applications" (where OrderRoutes' signList reads a user's sign-ups from).
package com.lormetra.smallart.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static com.lormetra.smallart.server.BackendServer.fail;
import static com.lormetra.smallart.server.BackendServer.needUser;
import static com.lormetra.smallart.server.BackendServer.ok;
import static com.lormetra.smallart.server.BackendServer.page;
import static com.lormetra.smallart.server.BackendServer.str;
import static com.lormetra.smallart.server.BackendServer.uid;

final class EnterRoutes {

    private EnterRoutes() {
    }

    static void add(BackendServer s) {
        // the approved institutions an entrant can name as theirs, paged
        s.routes.put("loadOrganizationList", c -> {
            if (activity(s, c.num("banner_id", -1)) == null) {
                return fail("活动不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.organizations(null)) {
                out.add(BackendServer.organization(u));
            }
            return page(c, out);
        });
        s.routes.put("applyActivity", c -> needUser(c, () -> {
            JsonObject a = activity(s, c.num("banner_id", -1));
            if (a == null) {
                return fail("活动不存在");
            }
            if (!BackendServer.USER.equals(str(c.user, "user_role"))) {
                return fail("只有用户才能报名该活动");
            }
            if (OrderRoutes.time(System.currentTimeMillis()).compareTo(str(a, "end_time")) > 0) {
                return fail("报名已截止");
            }
            int banner = a.get("banner_id").getAsInt();
            if (!s.filter("applications", p -> uid(p) == uid(c.user) && p.get("banner_id").getAsInt() == banner).isEmpty()) {
                return fail("该活动您已报名申请，请勿重复申请");
            }
            String error = formError(s, a, c);
            if (error != null) {
                return fail(error);
            }
            JsonObject p = c.body.deepCopy();
            p.addProperty("user_id", uid(c.user));
            p.addProperty("banner_id", banner);
            String number = String.format("BM%d%05d", banner, uid(c.user));
            p.addProperty("order_number", number);
            p.addProperty("order_state", a.get("banner_price").getAsDouble() > 0 ? OrderRoutes.PAYING : OrderRoutes.SUCCESS);
            p.addProperty("add_time", OrderRoutes.time(System.currentTimeMillis()));
            s.arr("applications").add(p);
            return ok("报名成功", new JsonPrimitive(number));
        }));
    }

    static JsonObject activity(BackendServer s, int bannerId) {
        for (JsonObject a : s.list("activities")) {
            if (a.get("banner_id").getAsInt() == bannerId) {
                return a;
            }
        }
        return null;
    }

    /** What the activity's form (active_type 0, 1 or 2) lacks in this sign-up, or null. */
    static String formError(BackendServer s, JsonObject a, BackendServer.Call c) {
        int type = a.get("active_type").getAsInt();
        if (c.num("activity_type", -1) != type) {
            return "报名表类型不符";
        }
        for (String k : new String[]{"name", "date_of_birth", "id_card", "phone", "telephone"}) {
            if (str(c.body, k).isEmpty()) {
                return "报名信息不完整";
            }
        }
        JsonElement people = c.body.get(type == 0 ? "list_patriarch_data" : "list_active_guardian");
        if (people == null || !people.isJsonArray() || people.getAsJsonArray().size() == 0) {
            return type == 0 ? "请添加家长信息" : "请填写监护人信息";
        }
        if (type == 2) {
            JsonElement org = c.body.get("active_organization");
            int id = org != null && org.isJsonObject() && org.getAsJsonObject().has("organization_id")
                    ? org.getAsJsonObject().get("organization_id").getAsInt() : -1;
            if (s.organizations(null).stream().noneMatch(u -> uid(u) == id)) {
                return "请选择所属机构";
            }
        }
        return null;
    }
}
