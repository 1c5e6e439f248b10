// Stand-in for the app's backend (not part of the app): a small in-memory HTTP server on the JDK's
// com.sun.net.httpserver that answers ApiService's calls (POST /<method name>, anywhere under the
// base URL) with the app's envelope {"mark","tip","obj"}. State is loaded from seed.json next to
// this class at start and lives in memory. It also serves placeholder PNGs and uploads under
// /files/..., plain pages under /pages/..., and plays the SMS gateway (codes go to the log and to
// lastCode()). "{host}" in any answer is replaced with the address the request came to.
package com.lormetra.smallart.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class BackendServer {

    static final String NO_DATA = "暂无数据";
    static final String USER = "USER";
    static final String ORGANIZATION = "ORGANIZATION";
    /** Video state of a video that is on the shelf (visible to everybody). */
    static final String LISTED = "2";

    /** One request, with query parameters and JSON body fields looked up together. */
    static final class Call {
        String name;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<String[]> fileParts = new ArrayList<>(); // {field, filename, bytes as ISO-8859-1}
        String token;
        JsonObject user;

        String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }

        int num(String key, int def) {
            String s = str(key);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    interface Handler {
        JsonObject handle(Call c);
    }

    final HttpServer server;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Random random = new Random();
    final Map<String, Handler> routes = new HashMap<>();
    /** The seed, then the live state: users, videos, banners, ... plus the arrays made at start. */
    final JsonObject state;
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int nextUpload = 1;
    /** Route names whose next call fails as on a weak network (HTTP 503), once each; only a test sets them. */
    final Set<String> failing = new HashSet<>();

    private BackendServer(int port) throws IOException {
        state = new JsonObject();
        reset();
        routes();
        for (Area area : AREAS) {
            area.add(this);
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Each area of the app adds its own routes, and its own seed-NAME.json if it has one. */
    interface Area {
        void add(BackendServer s);
    }

    static final Area[] AREAS = {HomeRoutes::add, SearchRoutes::add, PlayerRoutes::add, LoginRoutes::add,
            MineRoutes::add, SpaceRoutes::add, VideoRoutes::add, OrderRoutes::add, EnterRoutes::add};
    static final String[] SEEDS = {"seed.json", "seed-home.json", "seed-search.json", "seed-player.json",
            "seed-login.json", "seed-mine.json", "seed-space.json", "seed-video.json", "seed-order.json",
            "seed-enter.json"};

    /** Puts the state back to the seed: a test starts from the same data every time. */
    public synchronized void reset() throws IOException {
        for (String key : new ArrayList<>(state.keySet())) {
            state.remove(key);
        }
        for (String seed : SEEDS) {
            try (InputStream in = BackendServer.class.getResourceAsStream(seed)) {
                if (in == null) {
                    continue;
                }
                JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    if (state.has(e.getKey()) && e.getValue().isJsonArray()) {
                        state.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        state.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        for (String name : new String[]{"follows", "history", "collects", "praises", "applications", "logs", "dynamics", "searches"}) {
            if (!state.has(name)) {
                state.add(name, new JsonArray());
            }
        }
        sessions.clear();
        codes.clear();
        failing.clear();
    }

    /** Starts a server; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** The next call of this ApiService method fails at the transport, as on a weak network. */
    public synchronized void failNext(String name) {
        failing.add(name);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code the "SMS gateway" sent to this phone for this purpose (登录/注册/修改), or null. */
    public synchronized String lastCode(String phone, String type) {
        return codes.get(phone + "|" + type);
    }

    /** Opens a session for a registered phone, as a login would, and returns its token (null if unknown). */
    public synchronized String tokenOf(String phone) {
        JsonObject u = userByPhone(phone);
        return u == null ? null : newSession(u);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[BackendServer] listening on port " + s.port());
    }

    // ------------------------------------------------------------------ endpoints

    void routes() {
        // ---- login / registration
        routes.put("sendCode", c -> {
            String phone = c.str("phone"), type = c.str("type");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            boolean known = userByPhone(phone) != null;
            if ("注册".equals(type) && known) {
                return fail("该手机号已注册");
            }
            if (("登录".equals(type) || "修改".equals(type)) && !known) {
                return fail("该手机号未注册");
            }
            if (!Arrays.asList("登录", "注册", "修改").contains(type)) {
                return fail("验证码类型错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone + "|" + type, code);
            System.out.println("[BackendServer] SMS to " + phone + " (" + type + "): " + code);
            return ok("验证码已发送", null);
        });
        routes.put("login", c -> {
            JsonObject u = userByPhone(c.str("phone"));
            if (u == null || !str(u, "user_password").equals(c.str("password"))) {
                return fail("账号或密码错误");
            }
            return ok("登录成功", loginBean(u));
        });
        routes.put("fastLogin", c -> {
            JsonObject u = userByPhone(c.str("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!takeCode(c.str("phone"), "登录", c.str("code"))) {
                return fail("验证码错误");
            }
            return ok("登录成功", loginBean(u));
        });
        routes.put("userRegister", c -> {
            String phone = c.str("phone"), password = c.str("password");
            String error = checkRegistration(phone, password, c.str("confirm_password"), c.str("code"));
            if (error != null) {
                return fail(error);
            }
            codes.remove(phone + "|注册");
            JsonObject u = newUser(phone, password, USER, "1");
            return ok("注册成功", loginBean(u));
        });
        routes.put("checkData", c -> {
            String error = checkRegistration(c.str("user_phone"), c.str("user_password"),
                    c.str("confirm_password"), c.str("code"));
            return error != null ? fail(error) : ok("验证成功", null);
        });
        routes.put("updatePassWord", c -> {
            String phone = c.str("user_phone"), password = c.str("user_password");
            JsonObject u = userByPhone(phone);
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (password == null || password.isEmpty() || !password.equals(c.str("confirm_password"))) {
                return fail("两次输入的密码不一致");
            }
            if (!takeCode(phone, "修改", c.str("code"))) {
                return fail("验证码错误");
            }
            u.addProperty("user_password", password);
            return ok("修改成功", null);
        });
        routes.put("addLog", c -> {
            JsonObject log = c.body.deepCopy();
            log.addProperty("user_id", c.user == null ? 0 : c.user.get("user_id").getAsInt());
            arr("logs").add(log);
            return ok("成功", null);
        });

        // ---- mine
        routes.put("loadMyData", c -> reviewed(c, () -> ok("成功", profile(c.user))));
        routes.put("loadUserData", c -> reviewed(c, () -> ok("成功", profile(c.user))));
        routes.put("editMyData", c -> needUser(c, () -> {
            for (String k : new String[]{"birthday", "gender", "user_head_portrait", "user_nickname",
                    "personalized_signature", "user_phone", "cover_url"}) {
                String v = c.str(k);
                if (v != null && !v.isEmpty()) {
                    c.user.addProperty(k, v);
                }
            }
            return ok("修改成功", null);
        }));
        routes.put("loadHistory", c -> needUser(c, () -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : reversed(filter("history", h -> uid(h) == uid(c.user)))) {
                JsonObject v = video(h.get("video_id").getAsInt());
                if (v != null && matches(c.str("key_word"), v, "video_title", "video_introduction")) {
                    JsonObject out = channelVideo(v);
                    out.addProperty("history_id", h.get("history_id").getAsInt());
                    list.add(out);
                }
            }
            return page(c, list);
        }));
        routes.put("loadIssueType", c -> ok("成功", state.get("issue_types")));

        // ---- files
        routes.put("uploadFile", c -> c.fileParts.isEmpty() ? fail("请选择文件") : ok("上传成功", new com.google.gson.JsonPrimitive(saveUpload(c.fileParts.get(0)))));
        routes.put("uploadBatchFile", c -> {
            JsonArray urls = new JsonArray();
            for (String[] part : c.fileParts) {
                urls.add(saveUpload(part));
            }
            return urls.size() == 0 ? fail("请选择文件") : ok("上传成功", urls);
        });

        // ---- home
        routes.put("loadHome", c -> {
            JsonObject home = new JsonObject();
            home.add("activePrefectureVO", state.get("active_prefecture"));
            home.add("list_banner", state.get("home_banners"));
            JsonArray entrances = new JsonArray();
            for (JsonObject a : list("activities")) {
                entrances.add(pick(a, "banner_id", "banner_url", "banner_title"));
            }
            home.add("list_activity_entrance", entrances);
            JsonArray assorts = new JsonArray();
            for (JsonObject a : list("assorts")) {
                JsonObject row = a.deepCopy();
                JsonArray videos = new JsonArray();
                for (JsonObject v : listed(v -> v.get("assort_id").equals(a.get("assort_id")))) {
                    if (videos.size() < 4) {
                        videos.add(listVideo(v));
                    }
                }
                row.add("list_video", videos);
                assorts.add(row);
            }
            home.add("list_assort", assorts);
            JsonArray orgs = new JsonArray();
            // the institutions of the city the app located come first
            String city = c.str("city");
            List<JsonObject> near = organizations(null);
            near.sort(java.util.Comparator.comparing(u -> city == null || city.isEmpty() || !city.equals(str(u, "user_city"))));
            for (JsonObject u : near) {
                if (orgs.size() < 4) {
                    orgs.add(organization(u));
                }
            }
            home.add("list_organization", orgs);
            return ok("成功", home);
        });
        routes.put("changeVideo", c -> {
            int assortId = c.num("assort_id", 0);
            Set<Integer> shown = new HashSet<>();
            JsonElement ids = c.body.get("list_id");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement e : ids.getAsJsonArray()) {
                    shown.add(e.getAsInt());
                }
            }
            List<JsonObject> all = listed(v -> v.get("assort_id").getAsInt() == assortId);
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject v : all) {
                if (!shown.contains(v.get("video_id").getAsInt())) {
                    others.add(v);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject v : others.isEmpty() ? all : others) {
                if (out.size() < 4) {
                    out.add(channelVideo(v));
                }
            }
            return ok("成功", out);
        });
        routes.put("loadBanner", c -> {
            for (JsonObject a : list("activities")) {
                if (a.get("banner_id").getAsInt() == c.num("banner_id", -1)) {
                    JsonObject out = a.deepCopy();
                    boolean applied = c.user != null && !filter("applications",
                            p -> uid(p) == uid(c.user) && p.get("banner_id").getAsInt() == a.get("banner_id").getAsInt()).isEmpty();
                    out.addProperty("if_apply", applied);
                    return ok("成功", out);
                }
            }
            return none();
        });
        routes.put("updateAPK", c -> ok("成功", state.get("update")));

        // ---- channel
        routes.put("loadType", c -> {
            JsonArray names = new JsonArray();
            for (JsonObject a : list("assorts")) {
                names.add(a.get("assort_name"));
            }
            return ok("成功", names);
        });
        routes.put("loadChannelBanner", c -> ok("成功", state.get("channel_banners")));
        routes.put("loadChannelVideo", c -> {
            String name = c.str("assort_name");
            return page(c, channelVideos(listed(v -> name == null || name.isEmpty()
                    || name.equals(str(v, "assort_name")))));
        });
        routes.put("loadVideoType", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : list("assorts")) {
                out.add(pick(a, "assort_id", "assort_name"));
            }
            return ok("成功", out);
        });

        // ---- organization
        routes.put("loadOrganizationBanner", c -> ok("成功", state.get("organization_banners")));
        routes.put("loadOrganizationVideo", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : organizations(c.str("keyword"))) {
                out.add(organization(u));
            }
            return page(c, out);
        });

        // ---- search
        // hot keywords ranked by how often they were searched (ties keep the seed's order)
        routes.put("keyList", c -> {
            List<JsonObject> hot = list("hot_keywords");
            hot.sort(java.util.Comparator.comparingInt(k -> -filter("searches", q -> str(q, "keyword").equals(str(k, "keywords_name"))).size()));
            return page(c, hot);
        });
        routes.put("homeSearch", c -> {
            JsonObject q = new JsonObject();
            q.addProperty("keyword", c.str("keyword"));
            arr("searches").add(q);
            return page(c, channelVideos(listed(v -> matches(c.str("keyword"), v,
                    "video_title", "video_introduction", "assort_name", "video_tag"))));
        });

        // ---- player
        routes.put("loadIntroduce", c -> {
            JsonObject v = video(c.num("video_id", -1));
            if (v == null) {
                return none();
            }
            JsonObject owner = userById(uid(v));
            JsonObject out = v.deepCopy();
            out.addProperty("video_assort", str(v, "assort_name"));
            out.remove("assort_name");
            out.remove("assort_id");
            out.addProperty("user_nickname", str(owner, "user_nickname"));
            out.addProperty("user_head_portrait", str(owner, "user_head_portrait"));
            out.addProperty("user_role", str(owner, "user_role"));
            out.addProperty("subscription_num", fans(owner));
            int me = c.user == null ? -1 : uid(c.user);
            int id = v.get("video_id").getAsInt();
            out.addProperty("if_own", me == uid(owner));
            out.addProperty("if_subscription", !filter("follows", f -> uid(f) == me && f.get("target_id").getAsInt() == uid(owner)).isEmpty());
            out.addProperty("if_collect", !filter("collects", f -> uid(f) == me && f.get("video_id").getAsInt() == id).isEmpty());
            out.addProperty("if_give_praise", !filter("praises", f -> uid(f) == me && "视频".equals(str(f, "give_praise_type"))
                    && str(f, "source_id").equals(String.valueOf(id))).isEmpty());
            out.addProperty("video_comment_num", filter("comments", o -> "视频".equals(str(o, "comment_type")) && str(o, "source_id").equals(String.valueOf(id))).size());
            out.addProperty("report_state", 0);
            return ok("成功", out);
        });
        routes.put("loadVideoRecommend", c -> {
            JsonObject v = video(c.num("video_id", -1));
            if (v == null) {
                return none();
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : listed(o -> o.get("assort_id").equals(v.get("assort_id")) && !o.get("video_id").equals(v.get("video_id")))) {
                out.add(listVideo(o));
            }
            return out.size() == 0 ? none() : ok("成功", out);
        });
        routes.put("record", c -> {
            JsonObject v = video(c.num("videoId", -1));
            if (v == null) {
                return none();
            }
            v.addProperty("video_play_num", v.get("video_play_num").getAsInt() + 1);
            if (c.user != null) {
                JsonArray history = arr("history");
                for (int i = history.size() - 1; i >= 0; i--) {
                    JsonObject h = history.get(i).getAsJsonObject();
                    if (uid(h) == uid(c.user) && h.get("video_id").equals(v.get("video_id"))) {
                        history.remove(i);
                    }
                }
                JsonObject h = new JsonObject();
                h.addProperty("history_id", nextId("history", "history_id"));
                h.addProperty("user_id", uid(c.user));
                h.add("video_id", v.get("video_id"));
                history.add(h);
            }
            return ok("成功", null);
        });

        // ---- space
        routes.put("loadSpaceHome", c -> {
            JsonObject u = userById(c.num("user_id", -1));
            if (u == null) {
                return none();
            }
            JsonObject out = pick(u, "user_id", "user_nickname", "user_head_portrait", "personalized_signature", "cover_url");
            JsonObject homepage = u.has("userHomepage") ? u.getAsJsonObject("userHomepage").deepCopy() : new JsonObject();
            if (!homepage.has("details_id")) {
                homepage.addProperty("details_id", -1);
            }
            homepage.addProperty("user_id", uid(u));
            out.add("userHomepage", homepage);
            return ok("成功", out);
        });
        routes.put("loadSpaceVideo", c -> {
            int owner = c.num("user_id", -1);
            return page(c, channelVideos(listed(v -> uid(v) == owner)));
        });
    }

    // ------------------------------------------------------------------ state helpers

    String checkRegistration(String phone, String password, String confirm, String code) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        if (userByPhone(phone) != null) {
            return "该手机号已注册";
        }
        if (password == null || password.isEmpty() || !password.equals(confirm)) {
            return "两次输入的密码不一致";
        }
        String sent = codes.get(phone + "|注册");
        return sent != null && sent.equals(code) ? null : "验证码错误";
    }

    boolean takeCode(String phone, String type, String code) {
        String sent = codes.get(phone + "|" + type);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(phone + "|" + type);
        return true;
    }

    JsonObject newUser(String phone, String password, String role, String userState) {
        JsonObject u = new JsonObject();
        int id = nextId("users", "user_id");
        u.addProperty("user_id", id);
        u.addProperty("user_phone", phone);
        u.addProperty("user_password", password);
        u.addProperty("user_role", role);
        u.addProperty("user_state", userState);
        u.addProperty("user_nickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("user_head_portrait", "{host}/files/avatar" + id + ".png");
        u.addProperty("cover_url", "{host}/files/cover" + id + ".png");
        u.addProperty("personalized_signature", "");
        u.addProperty("gender", "");
        u.addProperty("birthday", "");
        arr("users").add(u);
        return u;
    }

    String newSession(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid(u));
        return token;
    }

    JsonObject loginBean(JsonObject u) {
        JsonObject out = profile(u);
        out.addProperty("user_token", newSession(u));
        return out;
    }

    /** The user as UserBean / LoginBean have it, with the counts worked out from the state. */
    JsonObject profile(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("user_password");
        out.remove("userHomepage");
        out.addProperty("subscription_num", filter("follows", f -> uid(f) == uid(u)).size());
        out.addProperty("fans_num", fans(u));
        out.addProperty("dynamic_state_num", filter("dynamics", d -> uid(d) == uid(u)).size());
        return out;
    }

    int fans(JsonObject u) {
        return filter("follows", f -> f.get("target_id").getAsInt() == uid(u)).size();
    }

    /** Approved institutions, optionally matching a keyword in name or signature. */
    List<JsonObject> organizations(String keyword) {
        return filter("users", u -> ORGANIZATION.equals(str(u, "user_role")) && "1".equals(str(u, "user_state"))
                && matches(keyword, u, "user_nickname", "personalized_signature"));
    }

    static JsonObject organization(JsonObject u) {
        return pick(u, "user_id", "user_nickname", "user_head_portrait", "personalized_signature", "cover_url");
    }

    List<JsonObject> listed(Predicate<JsonObject> p) {
        return filter("videos", v -> LISTED.equals(str(v, "video_state")) && p.test(v));
    }

    static JsonObject listVideo(JsonObject v) {
        return pick(v, "video_id", "video_cover_url", "video_title", "video_introduction");
    }

    static JsonObject channelVideo(JsonObject v) {
        return pick(v, "video_id", "video_cover_url", "video_title", "video_introduction", "video_play_num",
                "video_comment_num", "add_time", "video_state");
    }

    static List<JsonObject> channelVideos(List<JsonObject> videos) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            out.add(channelVideo(v));
        }
        return out;
    }

    JsonObject video(int id) {
        List<JsonObject> l = filter("videos", v -> v.get("video_id").getAsInt() == id);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject userById(int id) {
        List<JsonObject> l = filter("users", u -> uid(u) == id);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject userByPhone(String phone) {
        List<JsonObject> l = filter("users", u -> str(u, "user_phone").equals(phone));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonArray arr(String name) {
        return state.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        return filter(name, o -> true);
    }

    List<JsonObject> filter(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JsonObject o : list(name)) {
            max = Math.max(max, o.get(key).getAsInt());
        }
        return max + 1;
    }

    static List<JsonObject> reversed(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    static int uid(JsonObject o) {
        return o.get("user_id").getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean matches(String keyword, JsonObject o, String... keys) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            if (str(o, k).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                out.add(k, src.get(k).deepCopy());
            }
        }
        return out;
    }

    String saveUpload(String[] part) {
        String filename = part[1] == null ? "" : part[1];
        int dot = filename.lastIndexOf('.');
        String name = "up" + (nextUpload++) + (dot >= 0 ? filename.substring(dot).toLowerCase() : "");
        files.put(name, part[2].getBytes(StandardCharsets.ISO_8859_1));
        return "{host}/files/" + name;
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject env(String mark, String tip, JsonElement obj) {
        JsonObject o = new JsonObject();
        o.addProperty("mark", mark);
        o.addProperty("tip", tip);
        if (obj != null) {
            o.add("obj", obj);
        }
        return o;
    }

    static JsonObject ok(String tip, JsonElement obj) {
        return env("0", tip, obj);
    }

    static JsonObject none() {
        return env("1", NO_DATA, null);
    }

    static JsonObject fail(String tip) {
        return env("1", tip, null);
    }

    /** A DataResponse2 page: obj is {"records": [...], "total": n}; an empty page is mark "1". */
    static JsonObject page(Call c, List<JsonObject> all) {
        int num = Math.max(1, c.num("page_num", 1));
        int size = Math.max(1, c.num("page_size", 10));
        int from = Math.min((num - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray records = new JsonArray();
        for (JsonObject o : all.subList(from, to)) {
            records.add(o);
        }
        JsonObject obj = new JsonObject();
        obj.add("records", records);
        obj.addProperty("total", all.size());
        return records.size() == 0 ? env("1", NO_DATA, obj) : ok("成功", obj);
    }

    static JsonObject needUser(Call c, java.util.function.Supplier<JsonObject> then) {
        return c.user == null ? env("1001", "登录已失效，请重新登录", null) : then.get();
    }

    /** needUser, plus the review states of an institution whose attestation is not approved. */
    static JsonObject reviewed(Call c, java.util.function.Supplier<JsonObject> then) {
        return needUser(c, () -> {
            if (ORGANIZATION.equals(str(c.user, "user_role"))) {
                if ("2".equals(str(c.user, "user_state"))) {
                    return env("1002", "您的机构认证未通过，请重新提交认证资料", null);
                }
                if ("0".equals(str(c.user, "user_state"))) {
                    return env("1003", "您的机构认证正在审核中，请耐心等待", null);
                }
            }
            return then.get();
        });
    }

    // ------------------------------------------------------------------ HTTP

    void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            byte[] raw = readAll(ex.getRequestBody());
            int files = path.indexOf("/files/");
            if (files >= 0) {
                serveFile(ex, path.substring(files + 7));
                return;
            }
            int pages = path.indexOf("/pages/");
            if (pages >= 0) {
                String page = path.substring(pages + 7);
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + page
                        + "</title></head><body><h1>" + page + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            synchronized (this) {
                if (failing.remove(name)) {
                    send(ex, 503, "text/plain; charset=utf-8", new byte[0]);
                    return;
                }
            }
            String payPage; // the pay pages (HTML) that AliPay and wxPay lead to, see OrderRoutes
            synchronized (this) {
                payPage = path.contains("/user/order/") ? OrderRoutes.payPage(this, name, parse(ex, name, raw).query) : null;
            }
            if (payPage != null) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>"
                        + payPage + "</body></html>").replace("{host}", base).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                Call c = parse(ex, name, raw);
                Handler h = routes.get(name);
                answer = h != null ? h.handle(c) : none();
                System.out.println("[BackendServer] " + name + " " + c.query + " " + c.body + " -> " + answer.get("mark"));
            }
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(answer).replace("{host}", base).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Call parse(HttpExchange ex, String name, byte[] raw) {
        Call c = new Call();
        c.name = name;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    c.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(c, type, raw);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                c.body = JsonParser.parseString(text).getAsJsonObject();
            }
        }
        c.token = ex.getRequestHeaders().getFirst("token");
        Integer id = c.token == null ? null : sessions.get(c.token);
        c.user = id == null ? null : userById(id);
        return c;
    }

    /** Splits a multipart body; file parts go to fileParts, plain fields into the body. */
    static void parseMultipart(Call c, String type, byte[] raw) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String field = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                c.fileParts.add(new String[]{field, filename, content});
            } else if (field != null) {
                c.body.addProperty(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(name);
            if (data == null && name.endsWith(".png")) {
                data = png(name);
                files.put(name, data);
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? "image/jpeg" : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    /** A 64x64 placeholder in a solid colour picked from the name. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
