/*
 * Part of the stand-in server (see StubServer): bookable classrooms, teachers and equipment (lists,
 * details with the booking calendar, booking, cancelling, collecting), the user's bookings and
 * collections. Bookings ("bookings") and collections ("collections") live in the seed data and
 * change with what the app writes, by the rules "make_rules" states.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AppointmentRoutes {

    static final int PAGE_SIZE = 10;
    /** Days the booking calendar offers, from today. */
    static final int DAYS = 7;
    /** Booking states, as the details screens read them. */
    static final int APPROVED = 1, CANCELLED = 2, WAITING = 3;
    /** The app's kinds (makeInfo's and collect's type): 1 teacher, 2 classroom, 3 equipment. */
    private static final String[] LISTS = {null, "teachers", "classrooms", "equipment"};
    private static final String[] COLLECTED = {null, "teacher_list", "class_room_list", "equipment_list"};
    /** A slot as the app sends it (stage) and as it shows it. */
    private static final String[][] STAGES = {{"am", "上午"}, {"pm", "下午"}};
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private AppointmentRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/makeInfo/getMakeType", p -> StubServer.ok(s.data.get("make_types")));
        s.route("port2/makeInfo/classroomList", p -> classrooms(s, p));
        s.route("port2/makeInfo/teacherList", p -> teachers(s, p));
        s.route("port2/makeInfo/equipmentList", p -> {
            JsonArray items = s.ofBranch("equipment", p.get("stadium_id"));
            return withList(StubServer.page(shown(s, items, 3), p.get("page"), PAGE_SIZE), "hot", hot(items));
        });
        s.route("port2/makeInfo/classroomDetail", p -> detail(s, 2, p));
        s.route("port2/makeInfo/teacherDetail", p -> detail(s, 1, p));
        s.route("port2/makeInfo/equipmentDetail", p -> detail(s, 3, p));
        s.route("port2/makeInfo/makeInfo", p -> make(s, p));
        s.route("port2/makeInfo/collect", p -> collect(s, p.get("token"), p.get("id"), p.get("type")));
        s.route("port2/mymake/myMakeClassroom", p -> myBookings(s, 2, p.get("token"), p.get("page")));
        s.route("port2/MyMake/myMakeTeacher", p -> myBookings(s, 1, p.get("token"), p.get("page")));
        s.route("port2/MyMake/myMakeEquipment", p -> myBookings(s, 3, p.get("token"), p.get("page")));
        s.route("port2/mycollect/collectList", p -> collected(s, p.get("token"), p.get("type"), p.get("page")));
    }

    private static JsonObject error(String msg) {
        return StubServer.reply(StubServer.ERROR, msg, null);
    }

    private static JsonObject notLoggedIn() {
        return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
    }

    /** A filter value; 0 (or none) means all. */
    private static int filter(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A page answer whose data becomes {list: the page, name: extra}. */
    private static JsonObject withList(JsonObject page, String name, JsonArray extra) {
        JsonObject d = new JsonObject();
        d.add(name, extra);
        d.add("list", page.get("data"));
        page.add("data", d);
        return page;
    }

    /** The hot items of a list, as the banner takes them. */
    private static JsonArray hot(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.where(items, "hot", "true")) {
            JsonObject i = e.getAsJsonObject(), h = new JsonObject();
            h.add("id", i.get("id"));
            h.add("name", i.get("name"));
            h.add("img", i.get("img"));
            out.add(h);
        }
        return out;
    }

    /** Classrooms of a branch by area (1 up to 50 m², 2 up to 100, 3 above) and type. */
    private static JsonObject classrooms(StubServer s, Map<String, String> p) {
        JsonArray branch = s.ofBranch("classrooms", p.get("stadium_id")), out = new JsonArray();
        int area = filter(p.get("area")), type = filter(p.get("type_id"));
        for (JsonElement e : branch) {
            JsonObject c = e.getAsJsonObject();
            int m2 = Integer.parseInt(c.get("area").getAsString().replaceAll("\\D.*", ""));
            if (area != 0 && area != (m2 <= 50 ? 1 : m2 <= 100 ? 2 : 3)) continue;
            if (type != 0 && c.get("type_id").getAsInt() != type) continue;
            out.add(c);
        }
        return withList(StubServer.page(shown(s, out, 2), p.get("page"), PAGE_SIZE), "hot", hot(branch));
    }

    /** Teachers of a branch by sex (1 男, 2 女) and talent; notice: the branch's three most booked. */
    private static JsonObject teachers(StubServer s, Map<String, String> p) {
        JsonArray branch = s.ofBranch("teachers", p.get("stadium_id")), out = new JsonArray();
        int sex = filter(p.get("sex")), talent = filter(p.get("labeiname"));
        for (JsonElement e : branch) {
            JsonObject t = e.getAsJsonObject();
            if (sex != 0 && !t.get("sex").getAsString().equals(sex == 1 ? "男" : "女")) continue;
            if (talent != 0 && t.get("talent_id").getAsInt() != talent) continue;
            out.add(t);
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : branch) ranked.add(e.getAsJsonObject());
        ranked.sort(Comparator.comparingInt((JsonObject t) -> t.get("make_num").getAsInt()).reversed());
        JsonArray notice = new JsonArray();
        for (JsonObject t : ranked.subList(0, Math.min(3, ranked.size()))) {
            JsonObject n = new JsonObject();
            for (String f : new String[]{"id", "head_img", "username", "make_num"}) n.add(f, t.get(f));
            notice.add(n);
        }
        return withList(StubServer.page(shown(s, out, 1), p.get("page"), PAGE_SIZE), "notice", notice);
    }

    /** Items as the app sees them: with their branch's name and whether the user collected them. */
    private static JsonArray shown(StubServer s, JsonArray items, int kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(shown(s, e.getAsJsonObject(), null, kind));
        return out;
    }

    private static JsonObject shown(StubServer s, JsonObject item, JsonObject session, int kind) {
        JsonObject o = item.deepCopy();
        JsonObject branch = NewsRoutes.byId(s.list("branches"), item.get("stadium_id").getAsString());
        o.add("stadium_name", branch == null ? null : branch.get("name"));
        o.addProperty("is_collect", session != null && collection(s, session, kind, item.get("id").getAsString()) != null);
        return o;
    }

    /**
     * An item's details with its booking calendar. node YES: id is the user's booking of that kind,
     * and its state comes along as make_info.
     */
    private static JsonObject detail(StubServer s, int kind, Map<String, String> p) {
        String token = p.get("token");
        JsonObject session = s.session(token);
        if (token != null && !token.isEmpty() && session == null) return notLoggedIn();
        JsonObject booking = null;
        String id = p.get("id");
        if ("YES".equals(p.get("node"))) {
            if (session == null) return notLoggedIn();
            booking = booking(s, kind, session, id);
            if (booking == null) return error("预约不存在");
            id = booking.get("item_id").getAsString();
        }
        JsonObject item = NewsRoutes.byId(s.list(LISTS[kind]), id);
        if (item == null) return error("内容不存在");
        JsonObject d = new JsonObject();
        d.add("data", shown(s, item, session, kind));
        if (booking != null) d.add("make_info", makeInfo(booking));
        d.add("make_time", calendar(s, kind, item));
        return StubServer.ok(d);
    }

    private static JsonObject makeInfo(JsonObject booking) {
        JsonObject m = new JsonObject();
        for (String f : new String[]{"id", "remark", "number", "status", "create_time", "change_time", "reason"}) m.add(f, booking.get(f));
        m.add("make_time", booking.get("date"));
        m.addProperty("stage", stageName(booking.get("stage").getAsString()));
        return m;
    }

    private static String stageName(String stage) {
        for (String[] st : STAGES) if (st[0].equals(stage)) return st[1];
        return null;
    }

    /** The days offered, each with its slots: what is left of a slot, taken when nothing is. */
    private static JsonArray calendar(StubServer s, int kind, JsonObject item) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < DAYS; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            JsonObject day = new JsonObject();
            JsonArray quantum = new JsonArray();
            boolean full = true;
            for (String[] st : STAGES) {
                int left = left(s, kind, item, date.toString(), st[0]);
                JsonObject q = new JsonObject();
                q.addProperty("stage", st[1]);
                q.addProperty("is_make", left == 0);
                q.addProperty("surplus_number", left);
                quantum.add(q);
                full &= left == 0;
            }
            day.addProperty("date", date.toString());
            day.addProperty("week", WEEK[date.getDayOfWeek().getValue() - 1]);
            day.addProperty("is_make", full);
            day.add("quantum", quantum);
            days.add(day);
        }
        return days;
    }

    /** What is left of a slot: a classroom or teacher is one booking, equipment its number. */
    private static int left(StubServer s, int kind, JsonObject item, String date, String stage) {
        int left = kind == 3 ? item.get("number").getAsInt() : 1;
        for (JsonElement e : s.list("bookings")) {
            JsonObject b = e.getAsJsonObject();
            int status = b.get("status").getAsInt();
            if (b.get("type").getAsInt() == kind && b.get("item_id").equals(item.get("id")) && b.get("date").getAsString().equals(date)
                    && b.get("stage").getAsString().equals(stage) && (status == WAITING || status == APPROVED)) {
                left -= kind == 3 ? b.get("number").getAsInt() : 1;
            }
        }
        return Math.max(left, 0);
    }

    /** The user's booking of that kind with that id, or null. */
    private static JsonObject booking(StubServer s, int kind, JsonObject session, String id) {
        for (JsonElement e : StubServer.where(s.list("bookings"), "user_id", session.get("user_id").getAsString())) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("type").getAsInt() == kind && b.get("id").getAsString().equals(id)) return b;
        }
        return null;
    }

    /** state 1 books a slot of an item (waiting for review); state 2 cancels a waiting booking (id). */
    private static JsonObject make(StubServer s, Map<String, String> p) {
        JsonObject session = s.session(p.get("token"));
        if (session == null) return notLoggedIn();
        int kind = filter(p.get("type"));
        if (kind < 1 || kind >= LISTS.length) return error("未知的预约类型");
        if ("2".equals(p.get("state"))) {
            JsonObject b = booking(s, kind, session, p.get("id"));
            if (b == null) return error("预约不存在");
            if (b.get("status").getAsInt() != WAITING) return error("该预约不能取消");
            b.addProperty("status", CANCELLED);
            b.addProperty("change_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            if (kind == 1) countBooking(s, b, -1);
            return StubServer.reply(StubServer.OK, "已取消预约", null);
        }
        JsonObject item = NewsRoutes.byId(s.list(LISTS[kind]), p.get("id"));
        if (item == null) return error("内容不存在");
        LocalDate date;
        try {
            date = LocalDate.parse(p.get("date"));
        } catch (RuntimeException e) {
            return error("请选择预约日期");
        }
        if (date.isBefore(LocalDate.now())) return error("预约日期已过");
        if (stageName(p.get("stage")) == null) return error("请选择预约时段");
        int number = filter(p.get("number")), left = left(s, kind, item, date.toString(), p.get("stage"));
        if (left == 0) return error("该时段已被预约");
        if (kind == 3 && number < 1) return error("数量必须大于0");
        if (kind == 3 && number > left) return error("数量必须小于或者等于剩余");
        JsonObject b = new JsonObject();
        int id = 0;
        for (JsonElement e : s.list("bookings")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        b.addProperty("id", id + 1);
        b.add("user_id", session.get("user_id"));
        b.addProperty("type", kind);
        b.add("item_id", item.get("id"));
        b.addProperty("date", date.toString());
        b.addProperty("stage", p.get("stage"));
        b.addProperty("number", number);
        b.addProperty("remark", p.getOrDefault("remark", ""));
        b.addProperty("status", WAITING);
        b.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        s.list("bookings").add(b);
        if (kind == 1) countBooking(s, b, 1);
        return StubServer.reply(StubServer.OK, "预约成功，请等待审核", null);
    }

    /** A teacher's booking count (make_num) follows the bookings made and cancelled. */
    private static void countBooking(StubServer s, JsonObject booking, int by) {
        JsonObject t = NewsRoutes.byId(s.list("teachers"), booking.get("item_id").getAsString());
        t.addProperty("make_num", t.get("make_num").getAsInt() + by);
    }

    /** The user's bookings of a kind, latest date first, each with its item's fields. */
    private static JsonObject myBookings(StubServer s, int kind, String token, String page) {
        JsonObject session = s.session(token);
        if (session == null) return notLoggedIn();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : StubServer.where(s.list("bookings"), "user_id", session.get("user_id").getAsString())) {
            if (e.getAsJsonObject().get("type").getAsInt() == kind) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparing((JsonObject b) -> b.get("date").getAsString()).thenComparing(b -> b.get("id").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject b : mine) {
            JsonObject row = shown(s, NewsRoutes.byId(s.list(LISTS[kind]), b.get("item_id").getAsString()), session, kind);
            LocalDate date = LocalDate.parse(b.get("date").getAsString());
            row.add("id", b.get("id"));
            row.add("make_time", b.get("date"));
            row.addProperty("stage", stageName(b.get("stage").getAsString()));
            for (String f : new String[]{"remark", "status", "create_time"}) row.add(f, b.get(f));
            row.add("make_number", b.get("number"));
            row.addProperty("year", date.getYear() + "年");
            row.addProperty("month", date.getMonthValue() + "月");
            row.addProperty("day", date.getDayOfMonth() + "日");
            row.addProperty("week", WEEK[date.getDayOfWeek().getValue() - 1]);
            out.add(row);
        }
        return StubServer.page(out, page, PAGE_SIZE);
    }

    private static JsonObject collection(StubServer s, JsonObject session, int kind, String id) {
        for (JsonElement e : StubServer.where(s.list("collections"), "user_id", session.get("user_id").getAsString())) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsInt() == kind && c.get("item_id").getAsString().equals(id)) return c;
        }
        return null;
    }

    /** Collects an item for the user or, a second time, takes the collection back. */
    private static JsonObject collect(StubServer s, String token, String id, String type) {
        JsonObject session = s.session(token);
        if (session == null) return notLoggedIn();
        int kind = filter(type);
        if (kind < 1 || kind >= LISTS.length) return error("未知的收藏类型");
        JsonObject item = NewsRoutes.byId(s.list(LISTS[kind]), id);
        if (item == null) return error("内容不存在");
        JsonObject c = collection(s, session, kind, id);
        if (c != null) {
            s.list("collections").remove(c);
            return StubServer.reply(StubServer.OK, "已取消收藏", null);
        }
        c = new JsonObject();
        c.add("user_id", session.get("user_id"));
        c.addProperty("type", kind);
        c.add("item_id", item.get("id"));
        c.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        s.list("collections").add(c);
        return StubServer.reply(StubServer.OK, "收藏成功", null);
    }

    /** type 0: each kind's count and first three; otherwise that kind's page, newest first. */
    private static JsonObject collected(StubServer s, String token, String type, String page) {
        JsonObject session = s.session(token);
        if (session == null) return notLoggedIn();
        int only = filter(type);
        if (only < 0 || only >= LISTS.length) return error("未知的收藏类型");
        JsonObject d = new JsonObject(), answer = null;
        for (int kind = 1; kind < LISTS.length; kind++) {
            if (only != 0 && kind != only) continue;
            JsonArray items = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("collections"), "user_id", session.get("user_id").getAsString())) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("type").getAsInt() == kind) {
                    items.add(shown(s, NewsRoutes.byId(s.list(LISTS[kind]), c.get("item_id").getAsString()), session, kind));
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = items.size() - 1; i >= 0; i--) newest.add(items.get(i));
            if (only != 0) answer = StubServer.page(newest, page, PAGE_SIZE);
            JsonObject section = new JsonObject();
            section.addProperty("count", newest.size());
            section.add("data", only == 0 ? StubServer.first(newest, 3) : answer.get("data"));
            d.add(COLLECTED[kind], section);
        }
        if (answer == null) answer = StubServer.ok(null);
        answer.add("data", d);
        return answer;
    }
}
