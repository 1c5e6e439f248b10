// Stand-in for the outside video service that net/api/VideoApi calls (not part of the app): a small
// HTTP server on the JDK's com.sun.net.httpserver that plays every host of *.video-service.example.
// VideoApi's fixed http:// hosts reach it through the JVM's HTTP proxy setting (http.proxyHost /
// http.proxyPort pointed at this server; OkHttp asks ProxySelector.getDefault(), and localhost stays
// direct through http.nonProxyHosts' default), so requests arrive here in absolute form and are
// dispatched by path:
//   GET /ipartist.json (gslb.video-service.example)  -> {gslb, country, area, region, isp, ip, s}
//   GET /dispatch?country&area&region&isp&ip&s&_id   -> {url, t}: where video _id is played from
//   GET /videos/<_id>.mp4                            -> a small placeholder MP4 (or an uploaded file)
// Other paths (the upload side, tk.action and the block upload on up.video-service.example) are
// added with route(path, handler); uploaded videos go into videos under their file name.
package com.lormetra.smallart.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class VideoService {

    /** The host names VideoApi and the answers here use. */
    public static final String GSLB_HOST = "gslb.video-service.example";
    public static final String UPLOAD_HOST = "up.video-service.example";
    public static final String VOD_HOST = "vod.video-service.example";

    /** The location fields the gslb lookup hands out and dispatch expects back. */
    static final String[][] LOCATION = {{"country", "CN"}, {"area", "east"}, {"region", "shanghai"},
            {"isp", "telecom"}, {"ip", "203.0.113.7"}, {"s", "smallart"}};

    /** One request: method, path, host, query parameters and body. */
    public static final class Request {
        public String method;
        public String path;
        public String host;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;
    }

    /** One answer: status, content type and bytes. */
    public static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public interface Handler {
        Answer handle(Request r);
    }

    final HttpServer server;
    final Gson gson = new Gson();
    /** Handlers by exact path; "/videos/" handles everything under it. */
    final Map<String, Handler> routes = new HashMap<>();
    /** Video files by name (e.g. "v1.mp4"); seeded ids get a placeholder on first request. */
    final Map<String, byte[]> videos = new HashMap<>();
    /** Every play URL handed out by dispatch, in order (what the app was told to play). */
    final java.util.List<String> dispatched = new java.util.ArrayList<>();

    private VideoService(int port) throws IOException {
        route("/ipartist.json", this::gslb);
        route("/dispatch", this::dispatch);
        route("/videos/", this::video);
        VideoUpload.add(this);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a server; port 0 takes any free port. */
    public static VideoService start(int port) {
        try {
            return new VideoService(port);
        } catch (IOException e) {
            throw new IllegalStateException("video service stand-in failed to start", e);
        }
    }

    public static void main(String[] args) {
        VideoService s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("[VideoService] listening on port " + s.port()
                + " (run the app with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + s.port() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds or replaces the handler of a path. */
    public synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Forgets uploads and handed-out URLs. */
    public synchronized void reset() {
        videos.clear();
        dispatched.clear();
    }

    /** The play URLs handed out by dispatch so far, oldest first. */
    public synchronized java.util.List<String> dispatched() {
        return new java.util.ArrayList<>(dispatched);
    }

    // ------------------------------------------------------------------ play side

    Answer gslb(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("gslb", "http://" + GSLB_HOST + "/dispatch");
        for (String[] field : LOCATION) {
            o.addProperty(field[0], field[1]);
        }
        return json(o);
    }

    Answer dispatch(Request r) {
        for (String[] field : LOCATION) {
            if (!field[1].equals(r.query.get(field[0]))) {
                return error(400, "bad " + field[0]);
            }
        }
        String id = r.query.get("_id");
        if (id == null || id.isEmpty() || !id.matches("[A-Za-z0-9_.-]+")) {
            return error(404, "no such video");
        }
        JsonObject o = new JsonObject();
        String url = "http://" + VOD_HOST + "/videos/" + id + ".mp4";
        o.addProperty("url", url);
        o.addProperty("t", "t=" + Long.toHexString(System.currentTimeMillis() / 1000 + 3600));
        dispatched.add(url + "?&" + o.get("t").getAsString());
        return json(o);
    }

    Answer video(Request r) {
        String name = r.path.substring("/videos/".length());
        byte[] data = videos.get(name);
        if (data == null && name.matches("[A-Za-z0-9_.-]+\\.mp4")) {
            data = placeholderMp4(name);
            videos.put(name, data);
        }
        return data == null ? error(404, "not found") : new Answer(200, "video/mp4", data);
    }

    /** A tiny MP4 header (ftyp box plus an empty mdat) naming the video; enough for a placeholder. */
    static byte[] placeholderMp4(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "free", name.getBytes(StandardCharsets.UTF_8));
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        int size = 8 + payload.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(payload);
    }

    // ------------------------------------------------------------------ HTTP

    Answer json(JsonObject o) {
        return new Answer(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Answer error(int status, String message) {
        return new Answer(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    void exchange(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost()
                : ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        r.body = ex.getRequestBody().readAllBytes();
        Answer a;
        try {
            synchronized (this) {
                Handler h = routes.get(r.path);
                if (h == null && r.path.startsWith("/videos/")) {
                    h = routes.get("/videos/");
                }
                a = !r.host.endsWith("video-service.example") ? error(502, "unknown host " + r.host)
                        : h != null ? h.handle(r) : error(404, "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            a = error(500, String.valueOf(e));
        }
        System.out.println("[VideoService] " + r.method + " " + r.host + r.path + " " + r.query + " -> " + a.status);
        ex.getResponseHeaders().set("Content-Type", a.type);
        ex.sendResponseHeaders(a.status, a.body.length == 0 ? -1 : a.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(a.body);
        }
    }
}
