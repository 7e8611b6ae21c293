/*
 * Part of the stand-in server (see StubServer): the search over every module's seed list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SearchRoutes {

    static final int PAGE_SIZE = 10;

    /** The seed list each search tab (named by its module) looks in. */
    private static final Map<String, String> LISTS = Map.of("activity", "activities", "volunteer", "volunteer_activities",
            "article", "articles", "teacher_make", "teachers", "classroom_make", "classrooms", "equipment_make", "equipment",
            "news", "news", "video", "videos");

    /** The fields that name an item: a title, or a classroom's or a teacher's name. */
    private static final String[] NAMES = {"title", "name", "username"};

    private SearchRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/search/getSearchData", p -> {
            String list = LISTS.get(p.get("name"));
            if (list == null) return StubServer.reply(StubServer.ERROR, "未知的搜索类型", null);
            String keyword = p.getOrDefault("content", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data.has(list) ? s.ofBranch(list, p.get("stadium_id")) : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                for (String name : NAMES) {
                    if (o.has(name) && o.get(name).getAsString().contains(keyword)) {
                        found.add(o);
                        break;
                    }
                }
            }
            return StubServer.page(found, p.get("page"), PAGE_SIZE);
        });
    }
}
