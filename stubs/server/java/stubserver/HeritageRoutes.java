/*
 * Part of the stand-in server (see StubServer): intangible heritage and inheritors, the culture
 * database list, exhibition works by year, articles, picture albums and the likes of them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeSet;

final class HeritageRoutes {

    static final int PAGE_SIZE = 10;

    private HeritageRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/heritage/heritageList", p -> list(s, s.ofBranch("heritage", p.get("stadium_id")), null, p));
        s.route("port2/heritage/inheritorList", p -> list(s, s.ofBranch("inheritors", p.get("stadium_id")), null, p));
        s.route("port2/heritage/heritageDetail", p -> detail(s, "heritage", p));
        s.route("port2/heritage/inheritorDetail", p -> detail(s, "inheritors", p));
        s.route("port2/culture/cultureList", p -> StubServer.page(s.ofBranch("culture_database", p.get("stadium_id")), p.get("page"), PAGE_SIZE));
        s.route("port2/Exhibition/exhibitonYear", p -> years(s, p.get("stadium_id")));
        s.route("port2/Exhibition/productionList", p -> list(s,
                StubServer.where(s.ofBranch("exhibitions", p.get("stadium_id")), "year", p.get("year")), p.get("token"), p));
        s.route("port2/Exhibition/productionDetail", p -> detail(s, "exhibitions", p));
        s.route("port2/article/actList", p -> StubServer.page(s.ofBranch("articles", p.get("stadium_id")), p.get("page"), PAGE_SIZE));
        s.route("port2/article/actDetail", p -> detail(s, "articles", p));
        s.route("port2/cultureElegant/elegantList", p -> StubServer.page(s.ofBranch("pictures", p.get("stadium_id")), p.get("page"), PAGE_SIZE));
        s.route("port2/cultureElegant/elegantDetail", p -> album(s, p.get("id"), p.get("page")));
        s.route("port2/index/like", p -> like(s, p.get("id"), p.get("token"), p.get("type")));
    }

    static JsonObject byId(StubServer s, String name, String id) {
        for (JsonElement e : s.list(name)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * An item as the app sees it: is_like for the session's user (from liked_by, which stays
     * inside), and of an exhibition work's pictures the first alone in a list, all in a detail.
     */
    private static JsonObject shown(JsonObject item, JsonObject session, boolean detail) {
        JsonObject o = item.deepCopy();
        JsonArray by = (JsonArray) o.remove("liked_by");
        if (o.has("like_num")) o.addProperty("is_like", session != null && by != null && by.contains(session.get("user_id")));
        JsonElement img = o.get("img");
        if (img != null && img.isJsonArray()) {
            JsonArray imgs = new JsonArray();
            for (int i = 0; i < img.getAsJsonArray().size(); i++) {
                JsonObject one = new JsonObject();
                one.addProperty("id", i + 1);
                one.add("img", img.getAsJsonArray().get(i));
                imgs.add(one);
            }
            o.add("img", detail ? imgs : img.getAsJsonArray().get(0));
        }
        return o;
    }

    /** An empty token browses as a guest; a token that is not a session's is refused. */
    private static boolean badToken(StubServer s, String token) {
        return token != null && !token.isEmpty() && s.session(token) == null;
    }

    private static JsonObject list(StubServer s, JsonArray items, String token, Map<String, String> p) {
        if (badToken(s, token)) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(shown(e.getAsJsonObject(), s.session(token), false));
        return StubServer.page(out, p.get("page"), PAGE_SIZE);
    }

    /** One item by id, counted as viewed once more. */
    private static JsonObject detail(StubServer s, String name, Map<String, String> p) {
        if (badToken(s, p.get("token"))) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject item = byId(s, name, p.get("id"));
        if (item == null) return StubServer.reply(StubServer.ERROR, "内容不存在", null);
        item.addProperty("browse_num", item.get("browse_num").getAsInt() + 1);
        return StubServer.ok(shown(item, s.session(p.get("token")), true));
    }

    /** The years of the branch's exhibition works, newest first. */
    private static JsonObject years(StubServer s, String stadiumId) {
        TreeSet<String> years = new TreeSet<>();
        for (JsonElement e : s.ofBranch("exhibitions", stadiumId)) years.add(e.getAsJsonObject().get("year").getAsString());
        JsonArray out = new JsonArray();
        for (String y : years.descendingSet()) {
            JsonObject o = new JsonObject();
            o.addProperty("year", y);
            out.add(o);
        }
        return StubServer.ok(out);
    }

    /** An album's title and size, with one page of its pictures. */
    private static JsonObject album(StubServer s, String id, String page) {
        JsonObject a = byId(s, "pictures", id);
        if (a == null) return StubServer.reply(StubServer.ERROR, "图集不存在", null);
        JsonArray pictures = StubServer.where(s.list("album_pictures"), "album_id", id);
        JsonObject answer = StubServer.page(pictures, page, PAGE_SIZE), d = new JsonObject();
        d.add("title", a.get("title"));
        d.addProperty("count", pictures.size());
        d.add("img", answer.get("data"));
        answer.add("data", d);
        return answer;
    }

    /**
     * Likes or, a second time, unlikes an item for the session's user. The app sends type 1 for
     * heritage items and inheritors alike (their ids differ in the seed), 4 for exhibition works.
     */
    private static JsonObject like(StubServer s, String id, String token, String type) {
        JsonObject session = s.session(token);
        if (session == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject item = "1".equals(type) ? byId(s, "heritage", id) : "4".equals(type) ? byId(s, "exhibitions", id) : null;
        if (item == null && "1".equals(type)) item = byId(s, "inheritors", id);
        if (item == null) return StubServer.reply(StubServer.ERROR, "内容不存在", null);
        if (!item.has("liked_by")) item.add("liked_by", new JsonArray());
        JsonArray by = item.getAsJsonArray("liked_by");
        boolean liked = !by.remove(session.get("user_id"));
        if (liked) by.add(session.get("user_id"));
        item.addProperty("like_num", item.get("like_num").getAsInt() + (liked ? 1 : -1));
        return StubServer.reply(StubServer.OK, liked ? "点赞成功" : "已取消点赞", null);
    }
}
