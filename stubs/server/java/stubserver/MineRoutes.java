/*
 * Part of the stand-in server (see StubServer): the Mine tab. The dashboard, the daily check-in and
 * the points history, the activities under review, system messages, the FAQ, the QR code, the
 * profile, the avatar (uploaded pictures are kept and served at the path answered), logout, and the
 * update package the upgrade answer links to.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

final class MineRoutes {

    static final int PAGE_SIZE = 10;
    /** What one check-in earns, and the title its points record carries. */
    static final int SIGN_SCORE = 5;
    static final String SIGN_TITLE = "每日签到";

    private MineRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/myHomePage/mine", p -> loggedIn(s, p, u -> StubServer.ok(mine(s, u))));
        s.route("port2/myCheck/myCheckList", p -> loggedIn(s, p, u -> StubServer.ok(checks(s, u))));
        s.route("port2/personalCenter/userSign", p -> loggedIn(s, p, u -> sign(s, u)));
        s.route("port2/personalCenter/integralList", p -> loggedIn(s, p, u -> StubServer.page(points(s, u), p.get("page"), PAGE_SIZE)));
        s.route("port2/personalCenter/systemMessageList", p -> loggedIn(s, p, u -> StubServer.page(messages(s, u), p.get("page"), PAGE_SIZE)));
        s.route("port2/personalCenter/systemReadAll", p -> loggedIn(s, p, u -> {
            for (JsonElement m : StubServer.where(s.list("messages"), "user_id", u.get("user_id").getAsString())) read(m.getAsJsonObject());
            return StubServer.reply(StubServer.OK, "全部已读", null);
        }));
        s.route("port2/personalCenter/getSystemDetail", p -> {
            JsonArray found = StubServer.where(s.list("messages"), "id", p.get("id"));
            if (p.get("id") == null || found.size() == 0) return StubServer.reply(StubServer.ERROR, "消息不存在", null);
            read(found.get(0).getAsJsonObject());
            return StubServer.ok(found.get(0));
        });
        s.route("port2/personalCenter/problemList", p -> StubServer.page(s.list("problems"), p.get("page"), PAGE_SIZE));
        s.route("port2/personalCenter/qrCode", p -> loggedIn(s, p, u -> {
            JsonObject d = new JsonObject();
            d.add("account", u.get("telephone"));
            d.add("username", u.get("username"));
            d.addProperty("head_img", str(u, "head_img"));
            d.addProperty("qrCode", "qrcode/user_" + u.get("user_id").getAsString() + ".png");
            d.add("whg_title", s.data.get("centre_name"));
            return StubServer.ok(d);
        }));
        s.route("port2/personalCenter/getUserInfo", p -> loggedIn(s, p, u -> {
            JsonObject d = new JsonObject();
            d.add("account", u.get("telephone"));
            d.addProperty("token", p.get("token"));
            d.add("username", u.get("username"));
            d.add("id_card", u.get("id_card"));
            d.addProperty("head_img", str(u, "head_img"));
            d.addProperty("wx_nickname", str(u, "wx_nickname"));
            d.add("volun_status", u.get("volun_status"));
            d.add("perfection", u.get("perfection"));
            return StubServer.ok(d);
        }));
        s.route("port2/uploadsImg/commonUploadImgs", p -> {
            String path = p.values().stream().filter(v -> v.startsWith(StubServer.UPLOADS)).findFirst().orElse(null);
            if (path == null) return StubServer.reply(StubServer.ERROR, "请选择图片", null);
            JsonObject d = new JsonObject();
            d.addProperty("img", path.substring(StubServer.UPLOADS.length()));
            d.addProperty("thumb_img", path.substring(StubServer.UPLOADS.length()));
            return StubServer.ok(d);
        });
        s.route("port2/personalCenter/modifyHeadImg", p -> loggedIn(s, p, u -> {
            String img = p.get("head_img");
            if (img == null || !s.files.containsKey(StubServer.UPLOADS + img)) return StubServer.reply(StubServer.ERROR, "头像地址无效", null);
            u.addProperty("head_img", img);
            return StubServer.reply(StubServer.OK, "修改成功", null);
        }));
        s.route("port2/login/logout", p -> loggedIn(s, p, u -> {
            s.sessions.remove(p.get("token"));
            return StubServer.reply(StubServer.OK, "退出成功", null);
        }));
        // the update package: the file at the upgrade answer's link
        try {
            byte[] apk = Files.readAllBytes(StubServer.DIR.resolve("upgrade.apk"));
            for (JsonElement info : s.data.getAsJsonObject("version").getAsJsonArray("info")) {
                s.files.put(URI.create(info.getAsJsonObject().get("link").getAsString()).getPath().substring(1), apk);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The answer for the token's user, or NOT_LOGGED_IN for a missing or unknown token. */
    private static JsonObject loggedIn(StubServer s, java.util.Map<String, String> p, Function<JsonObject, JsonObject> answer) {
        JsonObject session = s.session(p.get("token"));
        if (session == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        return answer.apply(s.user(session.get("user_id")));
    }

    private static JsonObject mine(StubServer s, JsonObject u) {
        JsonElement id = u.get("user_id");
        JsonObject d = new JsonObject();
        d.add("account", u.get("telephone"));
        d.add("username", u.get("username"));
        d.addProperty("wx_nickname", str(u, "wx_nickname"));
        d.addProperty("head_img", str(u, "head_img"));
        int score = 0;
        for (JsonElement e : points(s, u)) score += e.getAsJsonObject().get("score").getAsInt();
        d.addProperty("score", score);
        d.addProperty("is_approve", u.get("perfection").getAsBoolean() && !str(u, "id_card").isEmpty());
        d.addProperty("volun_status", u.get("volun_status").getAsInt());
        d.addProperty("is_volun", u.get("volun_status").getAsInt() == 1);
        d.addProperty("act_num", count(s, "signups", id));
        d.addProperty("make_num", count(s, "bookings", id));
        d.addProperty("collect_num", count(s, "collections", id));
        d.addProperty("today_sign", signedToday(s, u));
        boolean inTeam = false;
        for (JsonElement t : s.list("teams")) inTeam |= t.getAsJsonObject().getAsJsonArray("members").contains(id);
        d.addProperty("group_status", inTeam ? 1 : 3);
        d.addProperty("is_live", u.has("is_live") && u.get("is_live").getAsBoolean());
        return d;
    }

    /** How many items of a seed list (absent: none) belong to the user. */
    private static int count(StubServer s, String list, JsonElement userId) {
        return s.data.has(list) ? StubServer.where(s.list(list), "user_id", userId.getAsString()).size() : 0;
    }

    /**
     * The user's entries under review (the seed's my_checks, then the sign-ups ActivityRoutes keeps
     * that await review), each as the activity it is about, by group.
     */
    private static JsonObject checks(StubServer s, JsonObject u) {
        JsonObject d = new JsonObject();
        for (String group : new String[]{"activity_self", "activity_group", "volunteer"}) d.add(group, new JsonArray());
        JsonArray checks = StubServer.where(s.list("my_checks"), "user_id", u.get("user_id").getAsString()).deepCopy();
        for (JsonElement e : s.list("signups")) {
            JsonObject su = e.getAsJsonObject();
            boolean volunteer = "volunteer".equals(str(su, "kind")), team = su.has("team_id");
            boolean mine = team ? inTeam(s, su.get("team_id"), u.get("user_id")) : u.get("user_id").equals(su.get("user_id"));
            if (!mine || !su.has("apply_status") || su.get("apply_status").getAsInt() != (volunteer ? 3 : 5)) continue;
            JsonObject c = su.deepCopy();
            c.addProperty("group", volunteer ? "volunteer" : team ? "activity_group" : "activity_self");
            checks.add(c);
        }
        for (JsonElement e : checks) {
            JsonObject c = e.getAsJsonObject();
            String list = "volunteer".equals(c.get("group").getAsString()) ? "volunteer_activities" : "activities";
            JsonArray found = StubServer.where(s.list(list), "id", c.get("activity_id").getAsString());
            if (found.size() == 0) continue;
            JsonObject item = found.get(0).getAsJsonObject().deepCopy();
            item.addProperty("head_img", str(u, "head_img"));
            item.add("create_time", c.get("create_time"));
            d.getAsJsonArray(c.get("group").getAsString()).add(item);
        }
        return d;
    }

    private static boolean inTeam(StubServer s, JsonElement teamId, JsonElement userId) {
        for (JsonElement t : s.list("teams")) {
            JsonObject team = t.getAsJsonObject();
            if (team.get("id").equals(teamId) && team.getAsJsonArray("members").contains(userId)) return true;
        }
        return false;
    }

    private static JsonObject sign(StubServer s, JsonObject u) {
        if (signedToday(s, u)) return StubServer.reply(StubServer.ERROR, "今日已签到", null);
        JsonObject p = new JsonObject();
        p.addProperty("id", s.list("points").size() + 1);
        p.add("user_id", u.get("user_id"));
        p.addProperty("title", SIGN_TITLE);
        p.addProperty("score", String.valueOf(SIGN_SCORE));
        p.addProperty("intro", "");
        p.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        s.list("points").add(p);
        return StubServer.reply(StubServer.OK, "签到成功，积分+" + SIGN_SCORE, null);
    }

    private static boolean signedToday(StubServer s, JsonObject u) {
        for (JsonElement e : points(s, u)) {
            JsonObject p = e.getAsJsonObject();
            if (SIGN_TITLE.equals(p.get("title").getAsString())
                    && p.get("create_time").getAsString().startsWith(LocalDate.now().toString())) return true;
        }
        return false;
    }

    /** The user's points records, newest first. */
    private static JsonArray points(StubServer s, JsonObject u) {
        return newestFirst(StubServer.where(s.list("points"), "user_id", u.get("user_id").getAsString()));
    }

    /** The user's messages, newest first, each with is_look: whether the user has read it. */
    private static JsonArray messages(StubServer s, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(StubServer.where(s.list("messages"), "user_id", u.get("user_id").getAsString()))) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("is_look", m.has("read") && m.get("read").getAsBoolean());
            out.add(m);
        }
        return out;
    }

    private static void read(JsonObject message) {
        message.addProperty("read", true);
    }

    private static JsonArray newestFirst(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        l.sort((x, y) -> y.getAsJsonObject().get("create_time").getAsString().compareTo(x.getAsJsonObject().get("create_time").getAsString()));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
