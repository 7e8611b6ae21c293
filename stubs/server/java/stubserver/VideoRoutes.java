/*
 * Part of the stand-in server (see StubServer): videos and their series, lives and replays, the
 * play history, the user's own live broadcast, and the culture database's entries.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class VideoRoutes {

    static final int PAGE_SIZE = 10;

    /** What every media path (*.mp3, *.mp4) serves: a second of silent MPEG audio. */
    static final byte[] MEDIA = silentMp3(38);

    private VideoRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/mkvideo/getVideoType", p -> types(p.get("type"), s.list("video_types"), s.list("video_teachers"), s));
        s.route("port2/mkvideo/mkVideoList", p -> StubServer.page(videos(s, p), p.get("page"), PAGE_SIZE));
        s.route("port2/mkvideo/mkVideoDetail", p -> videoDetail(s, p.get("id"), p.get("token")));
        s.route("port2/mkvideo/getSeriesList", p -> {
            JsonArray episodes = episodes(s, p.get("id"));
            return episodes == null ? StubServer.reply(StubServer.ERROR, "系列不存在", null) : StubServer.page(episodes, p.get("page"), PAGE_SIZE);
        });
        s.route("port2/livevideo/getVideoType", p -> types(p.get("type"), liveTypes(s), liveTeachers(s), s));
        s.route("port2/livevideo/lookBackList", p -> StubServer.ok(HomeRoutes.byType(s, lives(s, p), Integer.parseInt(p.get("state")))));
        s.route("port2/livevideo/videoListByTypeId", p -> StubServer.page(StubServer.where(StubServer.where(s.list("lives"),
                "type_id", p.get("type_id")), "state", p.get("state")), p.get("page"), PAGE_SIZE));
        s.route("port2/livevideo/videoDetail", p -> liveDetail(s, p.get("id"), p.get("token")));
        s.route("port2/personalCenter/myPlayHistory", p -> history(s, p.get("token"), p.get("page")));
        s.route("port2/culture/cultureDetail", p -> {
            JsonObject item = byId(s, "culture_database", p.get("id"));
            if (item == null) return StubServer.reply(StubServer.ERROR, "资料不存在", null);
            item.addProperty("browse_num", item.get("browse_num").getAsInt() + 1);
            return StubServer.ok(item);
        });
        s.route("live/liveservice/getLiveState", p -> liveState(s, p.get("token")));
        s.route("live/liveservice/create", p -> createLive(s, p));
        s.route("live/liveservice/finishLive", p -> finishLive(s, p.get("cid")));
    }

    static JsonObject byId(StubServer s, String name, String id) {
        for (JsonElement e : s.list(name)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int seconds(String time) {
        int n = 0;
        for (String part : time.split(":")) n = n * 60 + Integer.parseInt(part.trim());
        return n;
    }

    /** Whether the duration filter time_id (0: none) takes that many seconds. */
    private static boolean lasts(StubServer s, String timeId, int seconds) {
        if (timeId == null || timeId.isEmpty() || "0".equals(timeId)) return true;
        JsonObject d = byId(s, "durations", timeId);
        return d != null && seconds >= d.get("from").getAsInt() && seconds < d.get("to").getAsInt();
    }

    /** type 1: the categories (tabs, the live's channel); otherwise the filters, teachers and durations. */
    private static JsonObject types(String type, JsonArray types, JsonArray teachers, StubServer s) {
        JsonObject d = new JsonObject();
        if ("1".equals(type)) {
            d.add("type", types);
        } else {
            d.add("teacher", teachers);
            d.add("duration", s.list("durations"));
        }
        return StubServer.ok(d);
    }

    /** Videos of a type and branch, by a teacher (username) and of a duration (time_id). */
    private static JsonArray videos(StubServer s, Map<String, String> p) {
        String name = p.get("username");
        JsonArray teacher = new JsonArray();
        for (JsonElement t : s.list("video_teachers")) {
            if (t.getAsJsonObject().get("username").getAsString().equals(name)) teacher = t.getAsJsonObject().getAsJsonArray("video_ids");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.where(s.ofBranch("videos", p.get("stadium_id")), "type_id", p.get("type_id"))) {
            JsonObject v = e.getAsJsonObject();
            if ((name == null || name.isEmpty() || teacher.contains(v.get("id")))
                    && lasts(s, p.get("time_id"), seconds(v.get("total_time").getAsString()))) {
                out.add(v);
            }
        }
        return out;
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement e : ids) if (e.getAsString().equals(id)) return true;
        return false;
    }

    /** The episodes of a series, given the series or one of its videos; null for an unknown id. */
    private static JsonArray episodes(StubServer s, String id) {
        for (JsonElement e : s.list("series_episodes")) {
            JsonObject series = e.getAsJsonObject();
            if (series.get("series_id").getAsString().equals(id) || has(series.getAsJsonArray("video_ids"), id)) {
                JsonArray out = new JsonArray();
                for (JsonElement v : series.getAsJsonArray("video_ids")) out.add(byId(s, "videos", v.getAsString()));
                return out;
            }
        }
        return byId(s, "series", id) != null || byId(s, "videos", id) != null ? new JsonArray() : null;
    }

    /** A video (or a series, playing its first episode) with its series' episodes; a viewer's play history gains it. */
    private static JsonObject videoDetail(StubServer s, String id, String token) {
        JsonObject item = byId(s, "videos", id);
        if (item == null) item = byId(s, "series", id);
        if (item == null) return StubServer.reply(StubServer.ERROR, "视频不存在", null);
        item.addProperty("browse_num", item.get("browse_num").getAsInt() + 1);
        JsonArray episodes = episodes(s, id);
        JsonObject content = item.deepCopy();
        if (!content.has("videos") && episodes.size() > 0) content.add("videos", episodes.get(0).getAsJsonObject().get("videos"));
        JsonObject d = new JsonObject();
        d.add("content", content);
        d.add("series_list", episodes);
        d.addProperty("series_count", episodes.size());
        played(s, token, 1, item);
        return StubServer.ok(d);
    }

    /** Puts the item first in the session's user's play history, once. */
    private static void played(StubServer s, String token, int node, JsonObject item) {
        JsonObject session = s.session(token);
        if (session == null) return;
        if (!s.data.has("play_history")) s.data.add("play_history", new JsonObject());
        JsonObject all = s.data.getAsJsonObject("play_history");
        JsonArray before = all.has(session.get("user_id").getAsString()) ? all.getAsJsonArray(session.get("user_id").getAsString()) : new JsonArray();
        JsonArray after = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("node", node);
        entry.add("id", item.get("id"));
        after.add(entry);
        for (JsonElement e : before) if (!e.equals(entry)) after.add(e);
        all.add(session.get("user_id").getAsString(), after);
    }

    private static JsonObject history(StubServer s, String token, String page) {
        JsonObject session = s.session(token);
        if (session == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject all = s.data.has("play_history") ? s.data.getAsJsonObject("play_history") : new JsonObject();
        JsonArray out = new JsonArray();
        if (all.has(session.get("user_id").getAsString())) {
            for (JsonElement e : all.getAsJsonArray(session.get("user_id").getAsString())) {
                JsonObject entry = e.getAsJsonObject();
                String id = entry.get("id").getAsString();
                JsonObject item = entry.get("node").getAsInt() == 2 ? byId(s, "lives", id)
                        : byId(s, "videos", id) != null ? byId(s, "videos", id) : byId(s, "series", id);
                JsonObject shown = item.deepCopy();
                shown.add("node", entry.get("node"));
                out.add(shown);
            }
        }
        return StubServer.page(out, page, PAGE_SIZE);
    }

    private static JsonArray liveTypes(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("live_types")) {
            JsonObject t = new JsonObject();
            t.add("id", e.getAsJsonObject().get("id"));
            t.add("type_name", e.getAsJsonObject().get("name"));
            out.add(t);
        }
        return out;
    }

    /** The seed's anchors and every user who has broadcast. */
    private static JsonArray liveTeachers(StubServer s) {
        JsonArray out = s.list("live_teachers").deepCopy();
        for (JsonElement e : s.list("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("user_id") || StubServer.where(out, "id", l.get("user_id").getAsString()).size() > 0) continue;
            JsonObject t = new JsonObject();
            t.add("id", l.get("user_id"));
            t.add("username", l.get("username"));
            out.add(t);
        }
        return out;
    }

    /** Lives of a branch by an anchor (user_id) and, summed over a replay's clips, of a duration (time_id). */
    private static JsonArray lives(StubServer s, Map<String, String> p) {
        String userId = p.get("user_id") == null ? "0" : p.get("user_id");
        JsonObject teacher = byId(s, "live_teachers", userId);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.ofBranch("lives", p.get("stadium_id"))) {
            JsonObject l = e.getAsJsonObject();
            int length = 0;
            for (JsonElement c : clips(s, l)) length += seconds(c.getAsJsonObject().get("duration_time").getAsString());
            boolean by = "0".equals(userId) || (l.has("user_id") && l.get("user_id").getAsString().equals(userId))
                    || (teacher != null && teacher.getAsJsonArray("live_ids").contains(l.get("id")));
            if (by && lasts(s, p.get("time_id"), length)) out.add(l);
        }
        return out;
    }

    /** A replay's recorded clips. */
    private static JsonArray clips(StubServer s, JsonObject live) {
        if (live.has("video_list")) return live.getAsJsonArray("video_list");
        for (JsonElement e : StubServer.where(s.list("live_clips"), "live_id", live.get("id").getAsString())) {
            return e.getAsJsonObject().getAsJsonArray("video_list");
        }
        return new JsonArray();
    }

    /** The streaming service's addresses of a live (seed lives have the cid "c" + id). */
    private static JsonObject pushInfo(JsonObject live) {
        String cid = live.has("cid") ? live.get("cid").getAsString() : "c" + live.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("cid", cid);
        o.add("id", live.get("id"));
        o.add("name", live.get("title"));
        o.addProperty("state", live.get("state").getAsInt() == 1);
        o.addProperty("pushUrl", "rtmp://push.cultural-centre.example/live/" + cid);
        o.addProperty("rtmpPullUrl", "rtmp://pull.cultural-centre.example/live/" + cid);
        o.addProperty("hlsPullUrl", "http://pull.cultural-centre.example/live/" + cid + "/playlist.m3u8");
        o.addProperty("httpPullUrl", "http://pull.cultural-centre.example/live/" + cid + ".flv");
        return o;
    }

    /** A live with its stream while it runs; a replay with its clips and other replays of its channel. */
    private static JsonObject liveDetail(StubServer s, String id, String token) {
        JsonObject live = byId(s, "lives", id);
        if (live == null) return StubServer.reply(StubServer.ERROR, "直播不存在", null);
        live.addProperty("browse_num", live.get("browse_num").getAsInt() + 1);
        JsonObject d = live.deepCopy();
        if (live.get("state").getAsInt() == 1) {
            d.add("push_info", pushInfo(live));
        } else {
            d.add("video_list", clips(s, live));
            JsonArray recom = new JsonArray();
            for (JsonElement e : StubServer.where(StubServer.where(s.list("lives"), "state", "2"), "type_id", live.get("type_id").getAsString())) {
                if (!e.equals(live)) recom.add(e);
            }
            d.add("recom", recom);
        }
        played(s, token, 2, live);
        return StubServer.ok(d);
    }

    /** The user's running live, or null. */
    private static JsonObject running(StubServer s, JsonElement userId) {
        for (JsonElement e : StubServer.where(s.list("lives"), "state", "1")) {
            if (userId.equals(e.getAsJsonObject().get("user_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The session's user, or the reply refusing them: not logged in, or not allowed to broadcast. */
    private static Object broadcaster(StubServer s, String token) {
        JsonObject session = s.session(token);
        if (session == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject user = s.user(session.get("user_id"));
        if (!user.has("is_live") || !user.get("is_live").getAsBoolean()) return StubServer.reply(StubServer.ERROR, "您没有直播权限", null);
        return user.get("user_id");
    }

    private static JsonObject liveState(StubServer s, String token) {
        Object user = broadcaster(s, token);
        if (user instanceof JsonObject) return (JsonObject) user;
        JsonObject live = running(s, (JsonElement) user);
        if (live != null) return StubServer.ok(pushInfo(live));
        JsonObject none = new JsonObject();
        none.addProperty("state", false);
        return StubServer.ok(none);
    }

    private static JsonObject createLive(StubServer s, Map<String, String> p) {
        Object user = broadcaster(s, p.get("token"));
        if (user instanceof JsonObject) return (JsonObject) user;
        if (running(s, (JsonElement) user) != null) return StubServer.reply(StubServer.ERROR, "您有一场直播尚未结束", null);
        JsonObject branch = byId(s, "branches", p.get("stadium_id"));
        if (branch == null || byId(s, "live_types", p.get("type_id")) == null) return StubServer.reply(StubServer.ERROR, "请选择类型和场馆", null);
        int id = 0;
        for (JsonElement e : s.list("lives")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject live = new JsonObject();
        live.addProperty("id", id + 1);
        live.addProperty("cid", "u" + user + "x" + (id + 1));
        live.add("user_id", (JsonElement) user);
        live.add("username", s.user((JsonElement) user).get("username"));
        live.add("stadium_id", branch.get("id"));
        live.add("stadium_name", branch.get("name"));
        live.addProperty("type_id", Integer.parseInt(p.get("type_id")));
        live.addProperty("state", 1);
        live.addProperty("title", p.get("title"));
        live.addProperty("img", p.get("img"));
        live.addProperty("intro", p.get("intro"));
        live.addProperty("browse_num", 0);
        live.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        live.addProperty("started", System.currentTimeMillis());
        s.list("lives").add(live);
        return StubServer.ok(pushInfo(live));
    }

    /** Ends a running live: it becomes a replay of the recording. */
    private static JsonObject finishLive(StubServer s, String cid) {
        for (JsonElement e : StubServer.where(StubServer.where(s.list("lives"), "state", "1"), "cid", cid)) {
            JsonObject live = e.getAsJsonObject();
            long seconds = (System.currentTimeMillis() - live.get("started").getAsLong()) / 1000;
            JsonObject clip = new JsonObject();
            clip.addProperty("duration_time", String.format("%02d:%02d", seconds / 60, seconds % 60));
            clip.addProperty("video_addr", "http://www.cultural-centre.example/uploads/live_" + cid + ".mp4");
            clip.addProperty("size", "");
            JsonArray clips = new JsonArray();
            clips.add(clip);
            live.add("video_list", clips);
            live.addProperty("state", 2);
            return StubServer.ok(null);
        }
        return StubServer.reply(StubServer.ERROR, "直播不存在或已结束", null);
    }

    /** Silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each, all-zero side info). */
    private static byte[] silentMp3(int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }
}
