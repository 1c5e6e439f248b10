// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
// Spaces: dynamics ("dynamics": dynamic_condition_id, user_id, content, list_picture, add_time),
// likes of dynamics (in the shared "praises": user_id, give_praise_type "动态", source_id), each
// telling the dynamic's owner in a message (MineRoutes.tell), their comments (PlayerRoutes'
// "comments", comment_type "动态"; seed-space.json adds some), the
// organization home page (the user's "userHomepage"), and the follow lists, read from the shared
// "follows" (user_id follows target_id, add_time) and this area's "students" (user_id is the
// student of organization_id).
package com.lormetra.smallart.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.lormetra.smallart.server.BackendServer.ok;
import static com.lormetra.smallart.server.BackendServer.fail;
import static com.lormetra.smallart.server.BackendServer.needUser;
import static com.lormetra.smallart.server.BackendServer.none;
import static com.lormetra.smallart.server.BackendServer.page;
import static com.lormetra.smallart.server.BackendServer.pick;
import static com.lormetra.smallart.server.BackendServer.reversed;
import static com.lormetra.smallart.server.BackendServer.str;
import static com.lormetra.smallart.server.BackendServer.uid;

final class SpaceRoutes {

    static final String DYNAMIC = "动态";

    private SpaceRoutes() {
    }

    static void add(BackendServer s) {
        s.routes.put("loadSpaceDynamic", c -> {
            int owner = c.num("user_id", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : reversed(s.filter("dynamics", d -> uid(d) == owner))) {
                out.add(dynamic(s, d, c.user));
            }
            return page(c, out);
        });
        s.routes.put("detailDynamicCondition", c -> {
            JsonObject d = dynamicById(s, c.num("dynamic_condition_id", -1));
            return d == null ? none() : ok("成功", dynamic(s, d, c.user));
        });
        s.routes.put("publishDynamic", c -> needUser(c, () -> {
            String content = c.str("content");
            if (content == null || content.isEmpty()) {
                return fail("请输入文字介绍");
            }
            JsonObject d = new JsonObject();
            d.addProperty("dynamic_condition_id", s.nextId("dynamics", "dynamic_condition_id"));
            d.addProperty("user_id", uid(c.user));
            d.addProperty("content", content);
            d.addProperty("list_picture", c.str("list_picture") == null ? "" : c.str("list_picture"));
            d.addProperty("add_time", now());
            s.arr("dynamics").add(d);
            return ok("发布成功", null);
        }));
        s.routes.put("downDynamic", c -> needUser(c, () -> {
            Set<Integer> ids = new HashSet<>();
            JsonElement list = c.body.get("list_id");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    ids.add(e.getAsInt());
                }
            }
            JsonArray dynamics = s.arr("dynamics");
            int removed = 0;
            for (int i = dynamics.size() - 1; i >= 0; i--) {
                JsonObject d = dynamics.get(i).getAsJsonObject();
                if (uid(d) == uid(c.user) && ids.contains(d.get("dynamic_condition_id").getAsInt())) {
                    dynamics.remove(i);
                    removed++;
                }
            }
            return removed == 0 ? fail("删除失败") : ok("删除成功", null);
        }));
        s.routes.put("updateHomePage", c -> needUser(c, () -> {
            JsonObject home = c.user.has("userHomepage") ? c.user.getAsJsonObject("userHomepage") : new JsonObject();
            if (!home.has("details_id")) {
                int max = 0;
                for (JsonObject u : s.list("users")) {
                    if (u.has("userHomepage")) {
                        max = Math.max(max, u.getAsJsonObject("userHomepage").get("details_id").getAsInt());
                    }
                }
                home.addProperty("details_id", max + 1);
            }
            home.addProperty("company_picture", c.str("company_picture") == null ? "" : c.str("company_picture"));
            home.addProperty("introduce", c.str("introduce") == null ? "" : c.str("introduce"));
            home.addProperty("add_time", now());
            c.user.add("userHomepage", home);
            return ok("保存成功", null);
        }));
        // "praise" is shared with the player's likes (videos, comments): likes of dynamics are
        // answered here, the other kinds by PlayerRoutes' route.
        BackendServer.Handler other = s.routes.get("praise");
        s.routes.put("praise", c -> !DYNAMIC.equals(c.str("give_praise_type")) ? other.handle(c) : needUser(c, () -> {
            JsonObject d = dynamicById(s, c.num("source_id", -1));
            if (d == null) {
                return fail("动态不存在");
            }
            boolean add = "点赞".equals(c.str("operation_type"));
            String error = PlayerRoutes.toggle(s, c, add);
            if (error == null && add) {
                JsonObject m = MineRoutes.tell(s, c, "点赞", d, "content");
                m.addProperty("comment_type", DYNAMIC);
                m.add("dynamic_condition_id", d.get("dynamic_condition_id"));
                m.add("source_id", d.get("dynamic_condition_id"));
            }
            return error != null ? fail(error) : ok(add ? "点赞成功" : "取消成功", null);
        }));

        // ---- follow lists of the signed-in user
        s.routes.put("loadAttentions", c -> needUser(c, () -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : reversed(s.filter("follows", f -> uid(f) == uid(c.user)))) {
                out.add(row(s.userById(f.get("target_id").getAsInt()), f));
            }
            return page(c, out);
        }));
        s.routes.put("loadFans", c -> needUser(c, () -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : reversed(s.filter("follows", f -> f.get("target_id").getAsInt() == uid(c.user)))) {
                out.add(row(s.userById(uid(f)), f));
            }
            return page(c, out);
        }));
        s.routes.put("loadStudents", c -> needUser(c, () -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : reversed(s.filter("students", st -> st.get("organization_id").getAsInt() == uid(c.user)))) {
                out.add(row(s.userById(uid(st)), st));
            }
            return page(c, out);
        }));
    }

    /** A dynamic as DynamicBean has it, with its counts and the viewer's like. */
    static JsonObject dynamic(BackendServer s, JsonObject d, JsonObject viewer) {
        JsonObject out = pick(d, "dynamic_condition_id", "user_id", "content", "list_picture", "add_time");
        String id = d.get("dynamic_condition_id").getAsString();
        List<JsonObject> praises = s.filter("praises", p -> DYNAMIC.equals(str(p, "give_praise_type")) && str(p, "source_id").equals(id));
        out.addProperty("praise_num", praises.size());
        out.addProperty("if_give_praise", viewer != null && praises.stream().anyMatch(p -> uid(p) == uid(viewer)));
        out.addProperty("comment_num", s.state.has("comments") ? s.filter("comments", m -> DYNAMIC.equals(str(m, "comment_type"))
                && str(m, "source_id").equals(id) && m.get("parent_id").getAsInt() == 0).size() : 0);
        return out;
    }

    static JsonObject dynamicById(BackendServer s, int id) {
        List<JsonObject> l = s.filter("dynamics", d -> d.get("dynamic_condition_id").getAsInt() == id);
        return l.isEmpty() ? null : l.get(0);
    }

    /** A follow-list row (CommonListBean): the other user, and the time of the link. */
    static JsonObject row(JsonObject u, JsonObject link) {
        JsonObject out = pick(u, "user_id", "user_role", "user_phone", "user_nickname", "user_head_portrait");
        out.addProperty("target_id", uid(u));
        out.addProperty("add_time", str(link, "add_time"));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
