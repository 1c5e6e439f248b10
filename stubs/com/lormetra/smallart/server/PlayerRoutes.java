// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
// The player: reports ("reports": report_id, user_id, video_id, report_type, report_content,
// add_time), follows (shared "follows": user_id follows target_id), collects (shared "collects":
// user_id, video_id) and likes of videos and comments (shared "praises": user_id,
// give_praise_type 视频/评论, source_id), each keeping the video's counters; and comments
// ("comments": comment_id, comment_type 视频/动态, source_id, parent_id 0 for a top-level comment
// or the comment replied to, user_id, comment_content, add_time), for any comment_type. A comment,
// a reply and the like of a comment tell the owner in a message (MineRoutes.tell).
package com.lormetra.smallart.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.lormetra.smallart.server.BackendServer.fail;
import static com.lormetra.smallart.server.BackendServer.needUser;
import static com.lormetra.smallart.server.BackendServer.ok;
import static com.lormetra.smallart.server.BackendServer.page;
import static com.lormetra.smallart.server.BackendServer.reversed;
import static com.lormetra.smallart.server.BackendServer.str;
import static com.lormetra.smallart.server.BackendServer.uid;

final class PlayerRoutes {

    static final String VIDEO = "视频";
    static final String COMMENT = "评论";
    /** Replies shown inside a top-level comment of the list. */
    static final int PREVIEW_REPLIES = 2;

    private PlayerRoutes() {
    }

    static void add(BackendServer s) {
        s.routes.put("report", c -> needUser(c, () -> {
            JsonObject v = s.video(c.num("video_id", -1));
            String type = c.str("report_type");
            if (v == null) {
                return fail("视频不存在");
            }
            if (type == null || type.isEmpty()) {
                return fail("请选择举报类型");
            }
            JsonObject r = new JsonObject();
            r.addProperty("report_id", s.nextId("reports", "report_id"));
            r.addProperty("user_id", uid(c.user));
            r.add("video_id", v.get("video_id"));
            r.addProperty("report_type", type);
            r.addProperty("report_content", c.str("report_content") == null ? "" : c.str("report_content"));
            r.addProperty("add_time", now());
            s.arr("reports").add(r);
            return ok("举报成功", null);
        }));
        s.routes.put("subscription", c -> needUser(c, () -> {
            JsonObject target = s.userById(c.num("user_id", -1));
            boolean add = "订阅".equals(c.str("operation_type"));
            if (target == null) {
                return fail("用户不存在");
            }
            if (uid(target) == uid(c.user)) {
                return fail("不能关注自己");
            }
            List<JsonObject> mine = s.filter("follows", f -> uid(f) == uid(c.user) && f.get("target_id").getAsInt() == uid(target));
            if (add == !mine.isEmpty()) {
                return fail(add ? "您已关注" : "您还未关注");
            }
            if (add) {
                JsonObject f = new JsonObject();
                f.addProperty("user_id", uid(c.user));
                f.addProperty("target_id", uid(target));
                f.addProperty("add_time", now());
                s.arr("follows").add(f);
            } else {
                s.arr("follows").remove(mine.get(0));
            }
            return ok(add ? "关注成功" : "取消关注成功", null);
        }));
        s.routes.put("collect", c -> needUser(c, () -> {
            JsonObject v = s.video(c.num("video_id", -1));
            boolean add = "收藏".equals(c.str("operation_type"));
            if (v == null) {
                return fail("视频不存在");
            }
            List<JsonObject> mine = s.filter("collects", f -> uid(f) == uid(c.user) && f.get("video_id").equals(v.get("video_id")));
            if (add == !mine.isEmpty()) {
                return fail(add ? "您已收藏" : "您还未收藏");
            }
            if (add) {
                JsonObject f = new JsonObject();
                f.addProperty("collect_id", s.nextId("collects", "collect_id"));
                f.addProperty("user_id", uid(c.user));
                f.add("video_id", v.get("video_id"));
                f.addProperty("add_time", now());
                s.arr("collects").add(f);
            } else {
                s.arr("collects").remove(mine.get(0));
            }
            count(v, "video_collect_num", add ? 1 : -1);
            return ok(add ? "收藏成功" : "取消收藏成功", new JsonPrimitive(add));
        }));
        // likes of a video: obj is the new state
        s.routes.put("praise2", c -> needUser(c, () -> {
            JsonObject v = s.video(c.num("source_id", -1));
            if (v == null || !VIDEO.equals(c.str("give_praise_type"))) {
                return fail("视频不存在");
            }
            boolean add = "点赞".equals(c.str("operation_type"));
            String error = toggle(s, c, add);
            if (error != null) {
                return fail(error);
            }
            count(v, "video_praise_num", add ? 1 : -1);
            return ok(add ? "点赞成功" : "取消成功", new JsonPrimitive(add));
        }));
        // likes of a comment (likes of dynamics are added on top of this by SpaceRoutes)
        s.routes.put("praise", c -> needUser(c, () -> {
            JsonObject liked = comment(s, c.num("source_id", -1));
            if (!COMMENT.equals(c.str("give_praise_type")) || liked == null) {
                return fail("评论不存在");
            }
            boolean add = "点赞".equals(c.str("operation_type"));
            String error = toggle(s, c, add);
            if (error == null && add) {
                JsonObject m = MineRoutes.tell(s, c, "点赞", liked, "comment_content");
                m.addProperty("comment_type", COMMENT);
                m.add("source_id", liked.get("comment_id"));
            }
            return error != null ? fail(error) : ok(add ? "点赞成功" : "取消成功", null);
        }));

        // ---- comments
        s.routes.put("loadCommentList", c -> {
            String type = c.str("comment_type"), source = c.str("source_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : reversed(s.filter("comments", o -> o.get("parent_id").getAsInt() == 0
                    && str(o, "comment_type").equals(type) && str(o, "source_id").equals(source)))) {
                out.add(commentBean(s, o, c.user));
            }
            return page(c, out);
        });
        s.routes.put("loadChildCommentList", c -> {
            int parent = c.num("comment_id", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : replies(s, parent)) {
                out.add(commentBean(s, o, c.user));
            }
            return page(c, out);
        });
        s.routes.put("sendComment", c -> needUser(c, () -> {
            String content = c.str("comment_content"), type = c.str("comment_type"), target = c.str("target_id");
            if (content == null || content.trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            JsonObject video = VIDEO.equals(type) ? s.video(c.num("target_id", -1)) : null;
            if (VIDEO.equals(type) && video == null) {
                return fail("视频不存在");
            }
            int parent = c.num("comment_id", 0);
            JsonObject replied = parent == 0 ? null : comment(s, parent);
            if (parent != 0 && (replied == null || !str(replied, "source_id").equals(target))) {
                return fail("评论不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("comment_id", s.nextId("comments", "comment_id"));
            o.addProperty("comment_type", type);
            o.addProperty("source_id", target);
            o.addProperty("parent_id", parent);
            o.addProperty("user_id", uid(c.user));
            o.addProperty("comment_content", content);
            o.addProperty("add_time", now());
            s.arr("comments").add(o);
            if (video != null) {
                count(video, "video_comment_num", 1);
            }
            JsonObject about = replied != null ? replied : video != null ? video : SpaceRoutes.dynamicById(s, c.num("target_id", -1));
            if (about != null) {
                JsonObject m = MineRoutes.tell(s, c, "评论", about, replied != null ? "comment_content" : video != null ? "video_title" : "content");
                m.addProperty("comment_type", type);
                m.addProperty("target_id", c.num("target_id", -1));
                m.addProperty("comment_content", content);
            }
            return ok(parent == 0 ? "评论成功" : "回复成功", null);
        }));
    }

    /** Adds or removes the signed-in user's like of give_praise_type/source_id; an error text or null. */
    static String toggle(BackendServer s, BackendServer.Call c, boolean add) {
        String type = c.str("give_praise_type"), source = c.str("source_id");
        List<JsonObject> mine = s.filter("praises", p -> uid(p) == uid(c.user)
                && type.equals(str(p, "give_praise_type")) && str(p, "source_id").equals(source));
        if (add == !mine.isEmpty()) {
            return add ? "您已点过赞" : "您还未点赞";
        }
        if (add) {
            JsonObject p = new JsonObject();
            p.addProperty("user_id", uid(c.user));
            p.addProperty("give_praise_type", type);
            p.addProperty("source_id", source);
            s.arr("praises").add(p);
        } else {
            s.arr("praises").remove(mine.get(0));
        }
        return null;
    }

    static void count(JsonObject video, String key, int delta) {
        video.addProperty(key, Math.max(0, video.get(key).getAsInt() + delta));
    }

    static JsonObject comment(BackendServer s, int id) {
        List<JsonObject> l = s.filter("comments", o -> o.get("comment_id").getAsInt() == id);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Replies to a comment, oldest first. */
    static List<JsonObject> replies(BackendServer s, int parent) {
        return s.filter("comments", o -> o.get("parent_id").getAsInt() == parent);
    }

    /** A comment as CommentBean has it, seen by viewer (may be null), with its counts and reply preview. */
    static JsonObject commentBean(BackendServer s, JsonObject o, JsonObject viewer) {
        JsonObject author = s.userById(uid(o));
        String id = o.get("comment_id").getAsString();
        List<JsonObject> likes = s.filter("praises", p -> COMMENT.equals(str(p, "give_praise_type")) && str(p, "source_id").equals(id));
        List<JsonObject> replies = replies(s, o.get("comment_id").getAsInt());
        JsonObject out = new JsonObject();
        out.add("comment_id", o.get("comment_id"));
        out.add("user_id", o.get("user_id"));
        out.addProperty("user_role", str(author, "user_role"));
        out.addProperty("user_head_portrait", str(author, "user_head_portrait"));
        out.addProperty("user_nickname", str(author, "user_nickname"));
        out.add("comment_content", o.get("comment_content"));
        out.add("add_time", o.get("add_time"));
        out.addProperty("if_give_praise", viewer != null && likes.stream().anyMatch(p -> uid(p) == uid(viewer)));
        out.addProperty("comment_praise_num", likes.size());
        out.addProperty("comment_num", replies.size());
        out.addProperty("second_level_comment_num", replies.size());
        JsonArray preview = new JsonArray();
        for (JsonObject r : replies.subList(0, Math.min(PREVIEW_REPLIES, replies.size()))) {
            JsonObject who = s.userById(uid(r));
            JsonObject child = new JsonObject();
            child.add("user_id", r.get("user_id"));
            child.addProperty("user_role", str(who, "user_role"));
            child.addProperty("user_nickname", str(who, "user_nickname"));
            child.add("comment_content", r.get("comment_content"));
            preview.add(child);
        }
        out.add("list_second_level_comment", preview);
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
