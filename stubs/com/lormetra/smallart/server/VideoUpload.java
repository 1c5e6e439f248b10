// Part of the outside video service's stand-in (see VideoService; not part of the app): the upload
// side, as UpdatePresenter follows it.
//   GET  /tk.action?name=<path>&size=<n>        -> {success, message, frmUploadURL, token, uploadURL}
//   GET  <uploadURL>?token&name&size            -> {start}: how many bytes of the file are here
//   POST <uploadURL>?token&name&size, a block of raw bytes with
//        Content-Range: bytes <from>-<to>/<size> (to exclusive, as the app sends it)
//                                               -> {start}: where the next block goes; once the
//        whole file is here also {filename, playtime (s), bps, thumbs}, worked out from the bytes.
//   GET  /thumb?name=<filename>&n=<i>           -> a placeholder PNG for thumb i of an upload
// A block that does not start where the file ends is not taken (the answer says where to go on);
// a block that does not match its Content-Range, or a file that does not start as an MP4 (ftyp
// box), is refused with 400 / 415. A finished file is kept in the service's videos as
// <filename>.mp4, so the player can play it once the backend lists it.
package com.lormetra.smallart.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VideoUpload {

    static final String UPLOAD_URL = "http://" + VideoService.UPLOAD_HOST + "/upload";
    static final Pattern RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");

    /** One file on its way in: what tk.action was told, and the bytes so far. */
    static final class Upload {
        String name;
        long size;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    final VideoService service;
    final Map<String, Upload> uploads = new HashMap<>();

    private VideoUpload(VideoService service) {
        this.service = service;
    }

    static void add(VideoService s) {
        VideoUpload u = new VideoUpload(s);
        s.route("/tk.action", u::action);
        s.route("/upload", u::upload);
        s.route("/thumb", u::thumb);
    }

    VideoService.Answer action(VideoService.Request r) {
        String name = r.query.get("name");
        long size = number(r.query.get("size"));
        if (name == null || name.isEmpty() || size <= 0) {
            return VideoService.error(400, "name and size wanted");
        }
        Upload u = new Upload();
        u.name = name.substring(name.lastIndexOf('/') + 1);
        u.size = size;
        String token = UUID.randomUUID().toString().replace("-", "");
        uploads.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "ok");
        o.addProperty("frmUploadURL", "http://" + VideoService.UPLOAD_HOST + "/form");
        o.addProperty("token", token);
        o.addProperty("uploadURL", UPLOAD_URL);
        return service.json(o);
    }

    VideoService.Answer upload(VideoService.Request r) {
        Upload u = uploads.get(r.query.get("token"));
        if (u == null) {
            return VideoService.error(403, "unknown token");
        }
        if (!u.name.equals(r.query.get("name")) || u.size != number(r.query.get("size"))) {
            return VideoService.error(400, "not the file of this token");
        }
        if ("POST".equals(r.method)) {
            String range = r.headers.get("content-range");
            Matcher m = RANGE.matcher(range == null ? "" : range);
            if (!m.matches() || Long.parseLong(m.group(3)) != u.size
                    || Long.parseLong(m.group(2)) - Long.parseLong(m.group(1)) != r.body.length
                    || Long.parseLong(m.group(2)) > u.size || r.body.length == 0) {
                return VideoService.error(400, "bad Content-Range " + range);
            }
            long from = Long.parseLong(m.group(1));
            if (from == u.data.size()) {
                if (from == 0 && !isMp4(r.body)) {
                    return VideoService.error(415, "not a video");
                }
                u.data.writeBytes(r.body);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("start", u.data.size());
        if ("POST".equals(r.method) && u.data.size() == u.size) {
            finish(r.query.get("token"), u, o);
        }
        return service.json(o);
    }

    /** The whole file is here: keep it as a video and describe it. */
    void finish(String token, Upload u, JsonObject o) {
        byte[] bytes = u.data.toByteArray();
        String filename = "up" + token.substring(0, 12);
        service.videos.put(filename + ".mp4", bytes);
        long playtime = playtime(bytes);
        o.addProperty("filename", filename);
        o.addProperty("playtime", playtime);
        o.addProperty("bps", playtime > 0 ? bytes.length * 8L / playtime : 0);
        // a thumb every 10 seconds, at least one and at most three
        JsonArray thumbs = new JsonArray();
        for (long i = 1; i <= Math.min(3, Math.max(1, playtime / 10)); i++) {
            thumbs.add("http://" + VideoService.VOD_HOST + "/thumb?name=" + filename + "&n=" + i);
        }
        o.add("thumbs", thumbs);
        uploads.remove(token);
    }

    VideoService.Answer thumb(VideoService.Request r) {
        String name = r.query.get("name");
        if (name == null || !service.videos.containsKey(name + ".mp4")) {
            return VideoService.error(404, "not found");
        }
        return new VideoService.Answer(200, "image/png", BackendServer.png(name + "-" + r.query.get("n")));
    }

    /** An MP4 (ISO media) file starts with its ftyp box. */
    static boolean isMp4(byte[] b) {
        return b.length >= 8 && "ftyp".equals(new String(b, 4, 4, StandardCharsets.ISO_8859_1));
    }

    /** Seconds, from the movie header (moov/mvhd: duration / timescale); 0 when there is none. */
    static long playtime(byte[] b) {
        ByteBuffer buf = ByteBuffer.wrap(b);
        int moov = box(buf, 0, b.length, "moov");
        if (moov < 0) {
            return 0;
        }
        int mvhd = box(buf, moov + 8, moov + buf.getInt(moov), "mvhd");
        if (mvhd < 0) {
            return 0;
        }
        int at = mvhd + 8;
        boolean v1 = b[at] == 1;
        long timescale = buf.getInt(at + (v1 ? 20 : 12)) & 0xffffffffL;
        long duration = v1 ? buf.getLong(at + 24) : buf.getInt(at + 16) & 0xffffffffL;
        return timescale == 0 ? 0 : duration / timescale;
    }

    /** Where the box of this type starts among the boxes in [from, to), or -1. */
    static int box(ByteBuffer buf, int from, int to, String type) {
        for (int at = from; at + 8 <= Math.min(to, buf.limit()); ) {
            int size = buf.getInt(at);
            if (type.equals(new String(buf.array(), at + 4, 4, StandardCharsets.ISO_8859_1))) {
                return at;
            }
            if (size < 8) {
                return -1;
            }
            at += size;
        }
        return -1;
    }

    static long number(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
