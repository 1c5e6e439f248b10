// Part of the backend stand-in (see BackendServer): the routes of this area of the app.
// Uploading (the details of a video the video service took), and "my videos": listing one's own
// videos by state (0 待审核, 1 已审核, 2 已上架, 3 已下架, 4 已删除, 5 审核驳回), deleting, putting on
// and taking off the shelf. A deleted video keeps its row (others may point at it) in state 4 and
// is listed nowhere.
package com.lormetra.smallart.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class VideoRoutes {

    static final String WAITING = "0";
    static final String DELETED = "4";

    private VideoRoutes() {
    }

    static void add(BackendServer s) {
        s.routes.put("loadVideoTags", c -> BackendServer.page(c, s.list("video_tags")));
        s.routes.put("saveVideoInfo", c -> BackendServer.reviewed(c, () -> {
            String title = c.str("title"), intro = c.str("intro"), filename = c.str("filename");
            JsonObject assort = null;
            for (JsonObject a : s.list("assorts")) {
                if (a.get("assort_id").getAsInt() == c.num("assort_id", -1)) {
                    assort = a;
                }
            }
            if (filename == null || filename.isEmpty()) {
                return BackendServer.fail("请先上传视频");
            }
            if (title == null || title.isEmpty() || intro == null || intro.isEmpty()) {
                return BackendServer.fail("请填写标题和简介");
            }
            if (assort == null) {
                return BackendServer.fail("请选择类型");
            }
            JsonObject v = new JsonObject();
            v.addProperty("video_id", s.nextId("videos", "video_id"));
            v.add("assort_id", assort.get("assort_id"));
            v.add("assort_name", assort.get("assort_name"));
            v.addProperty("user_id", BackendServer.uid(c.user));
            v.addProperty("video_title", title);
            v.addProperty("video_introduction", intro);
            v.addProperty("video_cover_url", BackendServer.str(c.body, "thumbs"));
            v.addProperty("video_url", filename);
            v.addProperty("video_tag", BackendServer.str(c.body, "tag"));
            v.addProperty("video_state", WAITING);
            v.addProperty("playtime", c.num("playtime", 0));
            v.addProperty("bps", c.num("bps", 0));
            for (String count : new String[]{"video_play_num", "video_comment_num", "video_praise_num", "video_collect_num"}) {
                v.addProperty(count, 0);
            }
            v.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.arr("videos").add(v);
            return BackendServer.ok("提交成功，等待审核", null);
        }));
        // one user's videos, newest first; state "" or none means every state but deleted
        s.routes.put("loadListVideo", c -> BackendServer.needUser(c, () -> {
            int owner = c.num("user_id", BackendServer.uid(c.user));
            String state = c.str("state");
            List<JsonObject> mine = BackendServer.reversed(s.filter("videos", v -> BackendServer.uid(v) == owner
                    && !DELETED.equals(BackendServer.str(v, "video_state"))
                    && (state == null || state.isEmpty() || state.equals(BackendServer.str(v, "video_state")))
                    && BackendServer.matches(c.str("video_title"), v, "video_title")));
            return BackendServer.page(c, BackendServer.channelVideos(mine));
        }));
        s.routes.put("deleteVideo", c -> BackendServer.needUser(c, () -> {
            List<JsonObject> videos = new ArrayList<>();
            JsonElement ids = c.body.get("list_id");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject v = s.video(id.getAsInt());
                    if (v == null || BackendServer.uid(v) != BackendServer.uid(c.user)
                            || DELETED.equals(BackendServer.str(v, "video_state"))) {
                        return BackendServer.fail("视频不存在");
                    }
                    videos.add(v);
                }
            }
            if (videos.isEmpty()) {
                return BackendServer.fail("请选择视频");
            }
            for (JsonObject v : videos) {
                v.addProperty("video_state", DELETED);
            }
            return BackendServer.ok("删除成功", null);
        }));
        s.routes.put("upVideo", c -> shelve(s, c, BackendServer.LISTED, "上架成功", "1", "3"));
        s.routes.put("downVideo", c -> shelve(s, c, "3", "下架成功", "1", "2"));
    }

    /** Moves one's own video to the state `to`, from one of the states `from`. */
    static JsonObject shelve(BackendServer s, BackendServer.Call c, String to, String tip, String... from) {
        return BackendServer.needUser(c, () -> {
            JsonObject v = s.video(c.num("video_id", -1));
            if (v == null || BackendServer.uid(v) != BackendServer.uid(c.user)) {
                return BackendServer.fail("视频不存在");
            }
            if (!Arrays.asList(from).contains(BackendServer.str(v, "video_state"))) {
                return BackendServer.fail("该视频当前不能" + tip.substring(0, 2));
            }
            v.addProperty("video_state", to);
            return BackendServer.ok(tip, null);
        });
    }
}
