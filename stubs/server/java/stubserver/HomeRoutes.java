/*
 * Part of the stand-in server (see StubServer): the paths the start and the home tab call.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/index/getParamInfo", p -> StubServer.ok(s.data.get("modules")));
        s.route("port2/branchInfo/getBranchList", p -> StubServer.ok(s.list("branches")));
        s.route("port2/version/upgrade_version", p -> StubServer.ok(s.data.get("version")));
        s.route("port2/index/checkUserInfo", p -> checkUserInfo(s, p.get("token"), p.get("device_id")));
        s.route("port2/index/info", p -> home(s, p.get("token"), p.get("stadium_id")));
    }

    /** is_lost: the account has since logged in on another device; is_past: the token has expired. */
    private static JsonObject checkUserInfo(StubServer s, String token, String deviceId) {
        if (token == null || token.isEmpty()) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject session = s.session(token);
        JsonObject d = new JsonObject();
        d.addProperty("is_past", session == null);
        d.addProperty("is_lost", session != null
                && !s.user(session.get("user_id")).get("device_id").getAsString().equals(deviceId));
        d.addProperty("is_authen", session != null);
        return StubServer.ok(d);
    }

    /** The home feed of one branch: a few of each section's newest items. */
    private static JsonObject home(StubServer s, String token, String stadiumId) {
        JsonObject d = new JsonObject();
        d.add("weather", s.data.get("weather"));
        d.add("recommend", s.data.get("recommend"));
        d.add("banner", s.ofBranch("banners", stadiumId));
        d.add("news", StubServer.first(s.ofBranch("news", stadiumId), 3));
        d.add("activity", StubServer.first(s.ofBranch("activities", stadiumId), 3));
        d.add("volunteer", StubServer.first(s.ofBranch("volunteer_activities", stadiumId), 3));
        d.add("heritage", StubServer.first(s.ofBranch("heritage", stadiumId), 4));
        d.add("article", StubServer.first(s.ofBranch("articles", stadiumId), 3));
        d.add("culture_elegant", StubServer.first(s.ofBranch("pictures", stadiumId), 4));
        JsonObject mk = new JsonObject();
        mk.add("video", StubServer.first(s.ofBranch("videos", stadiumId), 4));
        mk.add("series_list", StubServer.first(s.ofBranch("series", stadiumId), 4));
        d.add("mkvideo", mk);
        JsonObject live = new JsonObject();
        live.add("live", byType(s, s.ofBranch("lives", stadiumId), 1));
        live.add("playback", byType(s, s.ofBranch("lives", stadiumId), 2));
        d.add("livevideo", live);
        if (s.session(token) != null) d.addProperty("survey", unanswered(s, s.session(token)));
        return StubServer.ok(d);
    }

    /** Lives in the given state (1 live now, 2 replay), grouped by their channel. */
    static JsonArray byType(StubServer s, JsonArray lives, int state) {
        JsonArray out = new JsonArray();
        for (JsonElement t : s.list("live_types")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : lives) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("state").getAsInt() == state && l.get("type_id").equals(t.getAsJsonObject().get("id"))) items.add(l);
            }
            if (items.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.add("type_id", t.getAsJsonObject().get("id"));
            g.add("type_name", t.getAsJsonObject().get("name"));
            g.add("data", items);
            out.add(g);
        }
        return out;
    }

    /** How many open questionnaires the session's user has not answered yet. */
    private static int unanswered(StubServer s, JsonObject session) {
        int n = 0;
        for (JsonElement e : s.list("surveys")) {
            JsonArray by = e.getAsJsonObject().getAsJsonArray("answered_by");
            if (by == null || !by.contains(session.get("user_id"))) n++;
        }
        return n;
    }
}
