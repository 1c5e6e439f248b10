// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
package com.lormetra.smallart.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MineRoutes {

    /** The message categories the app knows, in the order the message screen lists them. */
    static final String[] MESSAGE_TYPES = {"系统", "评论", "点赞"};

    private MineRoutes() {
    }

    static void add(BackendServer s) {
        s.routes.put("loadCollects", c -> BackendServer.needUser(c, () -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : BackendServer.reversed(s.filter("collects", f -> BackendServer.uid(f) == BackendServer.uid(c.user)))) {
                JsonObject v = s.video(f.get("video_id").getAsInt());
                if (v != null && BackendServer.matches(c.str("key_word"), v, "video_title", "video_introduction")) {
                    JsonObject out = BackendServer.channelVideo(v);
                    out.addProperty("collect_id", f.get("collect_id").getAsInt());
                    list.add(out);
                }
            }
            return BackendServer.page(c, list);
        }));
        s.routes.put("deleteHistory", c -> BackendServer.needUser(c, () -> delete(s, c, "history", "history_id")));
        s.routes.put("deleteCollects", c -> BackendServer.needUser(c, () -> delete(s, c, "collects", "collect_id")));
        s.routes.put("loadFeed", c -> BackendServer.needUser(c, () -> {
            int type = c.num("opinion_feedback_type_id", -1);
            if (s.filter("issue_types", t -> t.get("opinion_feedback_type_id").getAsInt() == type).isEmpty()) {
                return BackendServer.fail("请选择反馈问题");
            }
            String content = c.str("feedback_content");
            if (content == null || content.isEmpty()) {
                return BackendServer.fail("请输入问题描述");
            }
            JsonObject f = new JsonObject();
            f.addProperty("feedback_id", s.nextId("feedbacks", "feedback_id"));
            f.addProperty("user_id", BackendServer.uid(c.user));
            f.addProperty("opinion_feedback_type_id", type);
            f.addProperty("feedback_content", content);
            f.addProperty("feedback_url", c.str("feedback_url"));
            s.arr("feedbacks").add(f);
            return BackendServer.ok("提交成功", null);
        }));
        s.routes.put("loadMessage", c -> BackendServer.needUser(c, () -> {
            JsonArray out = new JsonArray();
            for (String type : MESSAGE_TYPES) {
                JsonObject m = new JsonObject();
                m.addProperty("message_type", type);
                m.addProperty("num", mine(s, c, m2 -> type.equals(BackendServer.str(m2, "message_type"))
                        && !m2.get("if_read").getAsBoolean()).size());
                out.add(m);
            }
            return BackendServer.ok("成功", out);
        }));
        s.routes.put("loadMessageList", c -> BackendServer.needUser(c, () -> {
            String type = c.str("message_type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : BackendServer.reversed(mine(s, c, m -> BackendServer.str(m, "message_type").equals(type)))) {
                JsonObject out = m.deepCopy();
                JsonObject from = m.has("user_id") ? s.userById(BackendServer.uid(m)) : null;
                if (from != null) {
                    out.addProperty("user_nickname", BackendServer.str(from, "user_nickname"));
                    out.addProperty("user_head_portrait", BackendServer.str(from, "user_head_portrait"));
                    out.addProperty("user_role", BackendServer.str(from, "user_role"));
                }
                list.add(out);
            }
            return BackendServer.page(c, list);
        }));
        s.routes.put("readMessage", c -> BackendServer.needUser(c, () -> {
            List<JsonObject> found = mine(s, c, m -> BackendServer.str(m, "message_record_id").equals(c.str("record_id")));
            if (found.isEmpty()) {
                return BackendServer.fail("消息不存在");
            }
            found.get(0).addProperty("if_read", true);
            return BackendServer.ok("成功", null);
        }));
        s.routes.put("deleteMessage", c -> BackendServer.needUser(c, () -> {
            List<JsonObject> found = mine(s, c, m -> BackendServer.str(m, "message_record_id").equals(c.str("record_id")));
            if (found.isEmpty()) {
                return BackendServer.fail("消息不存在");
            }
            s.arr("messages").remove(found.get(0));
            return BackendServer.ok("删除成功", null);
        }));
    }

    /**
     * Tells the owner of what the caller commented on or liked (about: a dynamic, video or comment,
     * its title under the key title) in a new unread message of type 评论 or 点赞; acting on one's
     * own makes none. The caller adds what the message's row opens.
     */
    static JsonObject tell(BackendServer s, BackendServer.Call c, String type, JsonObject about, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("message_record_id", s.nextId("messages", "message_record_id"));
        m.addProperty("possess_id", BackendServer.uid(about));
        m.addProperty("message_type", type);
        m.addProperty("if_read", false);
        m.addProperty("user_id", BackendServer.uid(c.user));
        m.addProperty("source_name", BackendServer.str(about, title));
        m.addProperty("add_time", PlayerRoutes.now());
        if (BackendServer.uid(about) != BackendServer.uid(c.user)) {
            s.arr("messages").add(m);
        }
        return m;
    }

    /** The caller's messages (possess_id is the receiver) that match. */
    static List<JsonObject> mine(BackendServer s, BackendServer.Call c, java.util.function.Predicate<JsonObject> p) {
        return s.filter("messages", m -> m.get("possess_id").getAsInt() == BackendServer.uid(c.user) && p.test(m));
    }

    /** Removes the caller's rows of the array whose key is in list_id; ids of others are left alone. */
    static JsonObject delete(BackendServer s, BackendServer.Call c, String name, String key) {
        Set<Integer> ids = new HashSet<>();
        JsonElement list = c.body.get("list_id");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                ids.add(e.getAsInt());
            }
        }
        if (ids.isEmpty()) {
            return BackendServer.fail("请选择要删除的内容");
        }
        JsonArray rows = s.arr(name);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (BackendServer.uid(row) == BackendServer.uid(c.user) && ids.contains(row.get(key).getAsInt())) {
                rows.remove(i);
            }
        }
        return BackendServer.ok("删除成功", null);
    }
}
