/*
 * Part of the stand-in server (see StubServer): the news paths.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NewsRoutes {

    static final int PAGE_SIZE = 10;

    private NewsRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/news/newsType", p -> StubServer.ok(s.list("news_types")));
        s.route("port2/news/newsList", p -> {
            JsonObject page = StubServer.page(StubServer.where(s.ofBranch("news", p.get("stadium_id")), "type_id", p.get("type_id")),
                    p.get("page"), PAGE_SIZE);
            JsonObject d = new JsonObject();
            JsonArray banner = new JsonArray();
            for (JsonElement e : StubServer.where(s.ofBranch("banners", p.get("stadium_id")), "node", "2")) {
                JsonObject b = e.getAsJsonObject(), item = new JsonObject();
                item.add("id", b.get("other_id"));
                item.add("title", b.get("name"));
                item.add("img", b.get("img"));
                banner.add(item);
            }
            d.add("banner", banner);
            d.add("data", page.get("data"));
            page.add("data", d);
            return page;
        });
        s.route("port2/news/newsDetails", p -> {
            JsonObject n = byId(s.list("news"), p.get("id"));
            if (n == null) return StubServer.reply(StubServer.ERROR, "新闻不存在", null);
            n.addProperty("browse_num", n.get("browse_num").getAsInt() + 1);
            return StubServer.ok(n);
        });
    }

    /** The item of a seed list with that id, or null (no id or an unknown one). */
    static JsonObject byId(JsonArray a, String id) {
        if (id == null || id.isEmpty()) return null;
        JsonArray found = StubServer.where(a, "id", id);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }
}
