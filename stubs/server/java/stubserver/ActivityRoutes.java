/*
 * Part of the stand-in server (see StubServer): activities and their sign-up, volunteers (activities,
 * stories, profiles) and culture teams. Sign-ups ("signups"), teams and volunteer profiles (kept on
 * the user) live in the seed data and change with what the app writes; the rules the seed states in
 * "signup_rules" and "volunteer_review" are applied here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;

final class ActivityRoutes {

    static final int PAGE_SIZE = 10;
    /** groupUserQuit: the team still has sign-ups under review; the app then offers groupMandatoryQuit. */
    static final int TEAM_HAS_SIGNUPS = 204;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private ActivityRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/activity/screenList", p -> StubServer.ok(s.data.get("activity_filters")));
        s.route("port2/activity/activityList", p -> activityList(s, p));
        s.route("port2/activity/activityDetail", p -> detail(s, false, p.get("token"), p.get("id")));
        s.route("port2/volunteer/volunteerDetails", p -> detail(s, true, p.get("token"), p.get("id")));
        s.route("port2/activity/applyCancel", p -> applyCancel(s, p));
        s.route("port2/activity/toGroup", p -> toGroup(s, p.get("token"), p.get("id")));
        s.route("port2/volunteer/volunteerApply", p -> volunteerApply(s, p.get("token"), p.get("id"), p.get("status")));
        s.route("port2/activity/myActivityMoList", p -> myActivities(s, p.get("token"), p.get("objects"), p.get("page")));
        s.route("port2/Volunteer/volunteerList", p -> StubServer.page(shown(s.ofBranch("volunteer_activities", p.get("stadium_id"))),
                p.get("page"), PAGE_SIZE));
        s.route("port2/volunteer/volunteerElegantList", p -> StubServer.page(s.ofBranch("volunteer_stories", p.get("stadium_id")),
                p.get("page"), PAGE_SIZE));
        s.route("port2/volunteer/volunteerElegantDetail", p -> {
            JsonObject story = byId(s.list("volunteer_stories"), p.get("id"));
            return story == null ? StubServer.reply(StubServer.ERROR, "内容不存在", null) : StubServer.ok(story);
        });
        s.route("port2/volunteer/volunteerHistory", p -> volunteerHistory(s, p.get("token"), p.get("page")));
        s.route("port2/volunteer/getVolunteerServer", p -> StubServer.ok(s.data.get("volunteer_options")));
        s.route("port2/index/getCityAll", p -> StubServer.ok(s.list("regions")));
        s.route("port2/volunteer/getUserVolunteerInfo", p -> volunteerInfo(s, p.get("token")));
        s.route("port2/volunteer/userVolunteerInfoModify", p -> volunteerModify(s, p));
        s.route("port2/group/createGroup", p -> createTeam(s, p.get("token"), p.get("group_name")));
        s.route("port2/group/groupEdit", p -> renameTeam(s, p.get("token"), p.get("group_name")));
        s.route("port2/group/groupDetail", p -> teamDetail(s, p.get("token")));
        s.route("port2/group/groupUserDetail", p -> teamMembers(s, p.get("token"), p.get("content")));
        s.route("port2/group/groupSearchUser", p -> searchUser(s, p.get("content")));
        s.route("port2/group/groupInvitation", p -> invite(s, p.get("token"), p.get("other_token")));
        s.route("port2/group/groupUserQuit", p -> quit(s, p.get("token"), p.get("other_token")));
        s.route("port2/group/groupMandatoryQuit", p -> forcedDissolve(s, p.get("token")));
    }

    // ---- activities ----

    private static JsonObject activityList(StubServer s, Map<String, String> p) {
        JsonArray out = new JsonArray();
        JsonObject range = byId(s.data.getAsJsonObject("activity_filters").getAsJsonArray("number"), p.get("number"));
        for (JsonElement e : shown(StubServer.where(s.ofBranch("activities", p.get("stadium_id")), "objects", p.get("objects")))) {
            JsonObject a = e.getAsJsonObject();
            int number = a.get("number").getAsInt();
            if (!"0".equals(p.get("condition")) && p.get("condition") != null && !a.get("status").getAsString().equals(p.get("condition"))) continue;
            if (range != null && range.has("min") && (number < range.get("min").getAsInt() || number > range.get("max").getAsInt())) continue;
            if (p.get("age") != null && !"0".equals(p.get("age")) && !ageFits(a, Integer.parseInt(p.get("age")))) continue;
            out.add(a);
        }
        JsonObject page = StubServer.page(out, p.get("page"), PAGE_SIZE);
        JsonArray banner = new JsonArray();
        for (JsonElement e : StubServer.where(s.ofBranch("banners", p.get("stadium_id")), "node", "3")) {
            JsonObject b = e.getAsJsonObject(), item = new JsonObject();
            item.add("id", b.get("other_id"));
            item.add("title", b.get("name"));
            item.add("img", b.get("img"));
            banner.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("banner", banner);
        d.add("data", page.get("data"));
        page.add("data", d);
        return page;
    }

    /** An activity's details with the user's part: their sign-up, team and volunteer state. */
    private static JsonObject detail(StubServer s, boolean volunteer, String token, String id) {
        JsonObject me = null;
        if (token != null && !token.isEmpty()) {
            me = me(s, token);
            if (me == null) return notLoggedIn();
        }
        JsonObject a = byId(s.list(volunteer ? "volunteer_activities" : "activities"), id);
        if (a == null) return StubServer.reply(StubServer.ERROR, "活动不存在", null);
        JsonObject d = shown(a);
        JsonObject team = me == null ? null : teamOf(s, me);
        JsonObject signup = me == null ? null : signup(s, volunteer, a, me, team);
        d.addProperty("apply_status", signup != null ? signup.get("apply_status").getAsInt() : volunteer ? 5 : 6);
        if (signup != null && signup.has("reason")) d.add("reason", signup.get("reason"));
        d.addProperty("group_status", team != null ? 2 : 3);
        d.addProperty("volun_status", me == null ? 0 : me.get("volun_status").getAsInt());
        return StubServer.ok(d);
    }

    /** status 1 signs the user (objects 1) or their team (objects 2) up, 2 cancels that sign-up. */
    private static JsonObject applyCancel(StubServer s, Map<String, String> p) {
        JsonObject me = me(s, p.get("token"));
        if (me == null) return notLoggedIn();
        JsonObject a = byId(s.list("activities"), p.get("id"));
        if (a == null) return StubServer.reply(StubServer.ERROR, "活动不存在", null);
        JsonObject team = a.get("objects").getAsInt() == 2 ? teamOf(s, me) : null;
        if (a.get("objects").getAsInt() == 2 && team == null) return StubServer.reply(StubServer.ERROR, "您当前尚未加入任何团队", null);
        if ("2".equals(p.get("status"))) return cancel(a, signup(s, false, a, me, team), 5);
        if (team != null) return apply(s, false, a, me, team, null, null);
        String card = a.get("child_info").getAsInt() == 1 ? p.get("child_idCard") : text(me, "id_card");
        if (a.get("child_info").getAsInt() == 1 && (isEmpty(p.get("child_name")) || isEmpty(card))) {
            return StubServer.reply(StubServer.ERROR, "请填写孩子的姓名和身份证号", null);
        }
        Integer age = age(card);
        if (age == null || !ageFits(a, age)) return StubServer.reply(StubServer.ERROR, "年龄不符合活动要求", null);
        return apply(s, false, a, me, null, p.get("child_name"), p.get("child_idCard"));
    }

    private static JsonObject toGroup(StubServer s, String token, String id) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject a = byId(s.list("activities"), id);
        if (a == null) return StubServer.reply(StubServer.ERROR, "活动不存在", null);
        if (a.get("objects").getAsInt() != 2) return StubServer.reply(StubServer.ERROR, "该活动仅限个人报名", null);
        JsonObject team = teamOf(s, me);
        if (team == null) return StubServer.reply(StubServer.ERROR, "您当前尚未加入任何团队", null);
        return apply(s, false, a, me, team, null, null);
    }

    private static JsonObject volunteerApply(StubServer s, String token, String id, String status) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject a = byId(s.list("volunteer_activities"), id);
        if (a == null) return StubServer.reply(StubServer.ERROR, "活动不存在", null);
        if ("2".equals(status)) return cancel(a, signup(s, true, a, me, null), 3);
        if (me.get("volun_status").getAsInt() != 1) return StubServer.reply(StubServer.ERROR, "你还不是志愿者，请先申请加入志愿者", null);
        return apply(s, true, a, me, null, null, null);
    }

    /** A new sign-up under review; a team takes one place a member. */
    private static JsonObject apply(StubServer s, boolean volunteer, JsonObject a, JsonObject me, JsonObject team, String childName, String childCard) {
        if (signup(s, volunteer, a, me, team) != null) return StubServer.reply(StubServer.ERROR, "已报名，不可重复报名", null);
        int places = team == null ? 1 : team.getAsJsonArray("members").size();
        int number = a.get("number").getAsInt(), applied = a.get("apply_number").getAsInt();
        String refused = refusal(status(a));
        if (refused == null && number != -1 && applied + places > number) refused = "报名名额已满";
        if (refused != null) return StubServer.reply(StubServer.ERROR, refused, null);
        JsonObject su = new JsonObject();
        su.addProperty("kind", volunteer ? "volunteer" : "activity");
        su.add("activity_id", a.get("id"));
        if (team != null) su.add("team_id", team.get("id"));
        else su.add("user_id", me.get("user_id"));
        su.addProperty("apply_status", volunteer ? 3 : 5);
        su.addProperty("places", places);
        if (childName != null) su.addProperty("child_name", childName);
        if (childCard != null) su.addProperty("child_idCard", childCard);
        su.addProperty("create_time", LocalDateTime.now().format(TIME));
        s.list("signups").add(su);
        a.addProperty("apply_number", applied + places);
        return StubServer.reply(StubServer.OK, "报名成功，请等待审核", null);
    }

    /** Only a sign-up under review (apply_status [waiting]) can be cancelled; its places come free. */
    private static JsonObject cancel(JsonObject a, JsonObject su, int waiting) {
        if (su == null || su.get("apply_status").getAsInt() != waiting) return StubServer.reply(StubServer.ERROR, "没有可取消的报名", null);
        su.addProperty("apply_status", 2);
        a.addProperty("apply_number", a.get("apply_number").getAsInt() - su.get("places").getAsInt());
        return StubServer.reply(StubServer.OK, "取消成功", null);
    }

    private static String refusal(int status) {
        switch (status) {
            case 1: return "报名尚未开始";
            case 3: return "报名名额已满";
            case 4: return "报名已结束";
            case 5: return "该活动无需报名，可直接前往";
            case 6: return "活动已结束";
            default: return null;
        }
    }

    /** The seed's status, except that an open sign-up whose places are taken shows as full (3). */
    private static int status(JsonObject a) {
        int status = a.get("status").getAsInt(), number = a.get("number").getAsInt();
        return status == 2 && number != -1 && a.get("apply_number").getAsInt() >= number ? 3 : status;
    }

    private static JsonObject shown(JsonObject a) {
        JsonObject d = a.deepCopy();
        d.addProperty("status", status(a));
        return d;
    }

    private static JsonArray shown(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(shown(e.getAsJsonObject()));
        return out;
    }

    /** The user's own (or, for a team activity, their team's) sign-up for the activity, or null. */
    private static JsonObject signup(StubServer s, boolean volunteer, JsonObject a, JsonObject me, JsonObject team) {
        for (JsonElement e : s.list("signups")) {
            JsonObject su = e.getAsJsonObject();
            if (!su.get("kind").getAsString().equals(volunteer ? "volunteer" : "activity") || !su.get("activity_id").equals(a.get("id"))) continue;
            if (team != null ? team.get("id").equals(su.get("team_id")) : me.get("user_id").equals(su.get("user_id"))) return su;
        }
        return null;
    }

    /** The activities of the user's sign-ups of one kind, newest first, each with its sign-up's state. */
    private static JsonArray signedUp(StubServer s, String kind, JsonElement userId, JsonElement teamId, int onlyStatus) {
        JsonArray out = new JsonArray();
        JsonArray list = s.list(kind.equals("volunteer") ? "volunteer_activities" : "activities");
        for (JsonElement e : s.list("signups")) {
            JsonObject su = e.getAsJsonObject();
            if (!su.get("kind").getAsString().equals(kind)) continue;
            if (!(teamId != null ? teamId.equals(su.get("team_id")) : userId.equals(su.get("user_id")))) continue;
            if (onlyStatus != 0 && su.get("apply_status").getAsInt() != onlyStatus) continue;
            JsonObject d = shown(byId(list, su.get("activity_id").getAsString()));
            d.add("apply_status", su.get("apply_status"));
            d.add("create_time", su.get("create_time"));
            out.add(d);
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
        return newest;
    }

    /** My activities: objects 1 my own sign-ups, 2 my team's, each dated by its start. */
    private static JsonObject myActivities(StubServer s, String token, String objects, String page) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject team = teamOf(s, me);
        JsonArray list = "2".equals(objects)
                ? (team == null ? new JsonArray() : signedUp(s, "activity", null, team.get("id"), 0))
                : signedUp(s, "activity", me.get("user_id"), null, 0);
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            LocalDateTime start = LocalDateTime.parse(d.get("start_time").getAsString(), TIME);
            LocalDateTime end = LocalDateTime.parse(d.get("end_time").getAsString(), TIME);
            d.addProperty("year", String.valueOf(start.getYear()));
            d.addProperty("month", start.getMonthValue() + "月");
            d.addProperty("day", String.format("%02d", start.getDayOfMonth()));
            d.addProperty("week", WEEK[start.getDayOfWeek().getValue() - 1]);
            LocalDateTime now = LocalDateTime.now();
            d.addProperty("state", now.isBefore(start) ? 0 : now.isBefore(end) ? 1 : 2);
        }
        return StubServer.page(list, page, PAGE_SIZE);
    }

    private static JsonObject volunteerHistory(StubServer s, String token, String page) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        return StubServer.page(signedUp(s, "volunteer", me.get("user_id"), null, 0), page, PAGE_SIZE);
    }

    // ---- volunteer profiles ----

    private static JsonObject volunteerInfo(StubServer s, String token) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject d = me.has("volunteer") ? me.getAsJsonObject("volunteer").deepCopy() : new JsonObject();
        String card = text(me, "id_card");
        d.add("username", me.get("username"));
        d.addProperty("id_card", card);
        if (age(card) != null) {
            d.addProperty("birth", card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14));
            d.addProperty("sex", (card.charAt(16) - '0') % 2 == 1 ? 1 : 2);
        }
        // 4: never applied
        d.addProperty("volun_status", me.get("volun_status").getAsInt() == 0 ? 4 : me.get("volun_status").getAsInt());
        return StubServer.ok(d);
    }

    /** Keeps the profile and reviews it as the seed's "volunteer_review" says. */
    private static JsonObject volunteerModify(StubServer s, Map<String, String> p) {
        JsonObject me = me(s, p.get("token"));
        if (me == null) return notLoggedIn();
        JsonObject options = s.data.getAsJsonObject("volunteer_options");
        JsonObject degree = byId(options.getAsJsonArray("degrees"), p.get("degree"));
        JsonArray intentions = byIds(options.getAsJsonArray("intentions"), p.get("server_intention"));
        JsonArray times = byIds(options.getAsJsonArray("times"), p.get("server_time"));
        if (degree == null || intentions == null || times == null || isEmpty(p.get("province"))) {
            return StubServer.reply(StubServer.ERROR, "请完善志愿者资料", null);
        }
        JsonObject v = new JsonObject();
        for (String k : new String[]{"tel", "graduate", "speciality", "intro", "province", "city", "district", "address"}) {
            v.addProperty(k, p.get(k));
        }
        v.add("degree", degree);
        v.add("server_intention", intentions);
        v.add("server_time", times);
        JsonObject review = s.data.getAsJsonObject("volunteer_review");
        v.add("reason", review.get("reason"));
        me.add("volunteer", v);
        me.add("volun_status", review.get("volun_status"));
        return StubServer.reply(StubServer.OK, review.get("volun_status").getAsInt() == 1 ? "提交成功，已通过审核" : "提交成功", null);
    }

    // ---- teams ----

    private static JsonObject createTeam(StubServer s, String token, String name) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        if (isEmpty(name)) return StubServer.reply(StubServer.ERROR, "请输入团队名称", null);
        if (teamOf(s, me) != null) return StubServer.reply(StubServer.ERROR, "你已加入团队", null);
        int id = 1;
        for (JsonElement e : s.list("teams")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject team = new JsonObject();
        team.addProperty("id", id);
        team.addProperty("name", name);
        team.addProperty("number", String.format("T%04d", id));
        team.add("leader", me.get("user_id"));
        JsonArray members = new JsonArray();
        members.add(me.get("user_id"));
        team.add("members", members);
        team.addProperty("create_time", LocalDateTime.now().format(TIME));
        s.list("teams").add(team);
        return StubServer.reply(StubServer.OK, "创建成功", null);
    }

    private static JsonObject renameTeam(StubServer s, String token, String name) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject team = led(s, me);
        if (team == null) return StubServer.reply(StubServer.ERROR, "只有团长可以修改团队", null);
        if (isEmpty(name)) return StubServer.reply(StubServer.ERROR, "请输入团队名称", null);
        team.addProperty("name", name);
        return StubServer.reply(StubServer.OK, "修改成功", null);
    }

    private static JsonObject teamDetail(StubServer s, String token) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject team = teamOf(s, me);
        if (team == null) return StubServer.reply(StubServer.ERROR, "您还没有加入团队", null);
        JsonObject leader = s.user(team.get("leader")), d = new JsonObject();
        d.add("id", team.get("id"));
        d.add("name", team.get("name"));
        d.add("number", team.get("number"));
        d.add("create_time", team.get("create_time"));
        d.addProperty("is_group", leader == me);
        d.add("username", leader.get("username"));
        d.add("account", leader.get("telephone"));
        if (age(text(leader, "id_card")) != null) d.addProperty("sex", (text(leader, "id_card").charAt(16) - '0') % 2 == 1 ? "男" : "女");
        return StubServer.ok(d);
    }

    /** The members whose name or phone holds [content], by initial; self: 1 me, 2 the leader, 3 another member. */
    private static JsonObject teamMembers(StubServer s, String token, String content) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject team = teamOf(s, me);
        if (team == null) return StubServer.reply(StubServer.ERROR, "您还没有加入团队", null);
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonElement id : team.getAsJsonArray("members")) {
            JsonObject u = s.user(id);
            if (!isEmpty(content) && !text(u, "username").contains(content) && !text(u, "telephone").contains(content)) continue;
            JsonObject item = new JsonObject();
            item.add("username", u.get("username"));
            item.add("account", u.get("telephone"));
            item.add("head_img", u.get("head_img"));
            item.addProperty("token", key(u));
            item.addProperty("self", u == me ? 1 : id.equals(team.get("leader")) ? 2 : 3);
            String letter = u.has("first_letter") ? u.get("first_letter").getAsString() : "#";
            byLetter.computeIfAbsent(letter, l -> new JsonArray()).add(item);
        }
        JsonArray groups = new JsonArray();
        byLetter.forEach((letter, users) -> {
            JsonObject g = new JsonObject();
            g.addProperty("first_letter", letter);
            g.add("user", users);
            groups.add(g);
        });
        JsonObject d = new JsonObject();
        d.addProperty("group_head", team.get("leader").equals(me.get("user_id")));
        d.add("group_name", team.get("name"));
        d.addProperty("group_user_num", team.getAsJsonArray("members").size());
        d.add("group_user_info", groups);
        return StubServer.ok(d);
    }

    /** A user by phone or ID card number. */
    private static JsonObject searchUser(StubServer s, String content) {
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (text(u, "telephone").equals(content) || text(u, "id_card").equalsIgnoreCase(content)) {
                JsonObject d = new JsonObject();
                d.add("username", u.get("username"));
                d.add("account", u.get("telephone"));
                d.add("head_img", u.get("head_img"));
                d.addProperty("other_token", key(u));
                return StubServer.ok(d);
            }
        }
        return StubServer.reply(StubServer.ERROR, "未找到该用户", null);
    }

    /** An invitation is accepted at once (signup_rules): the user joins the leader's team. */
    private static JsonObject invite(StubServer s, String token, String otherToken) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject team = led(s, me), other = byKey(s, otherToken);
        if (team == null) return StubServer.reply(StubServer.ERROR, "只有团长可以邀请成员", null);
        if (other == null) return StubServer.reply(StubServer.ERROR, "用户不存在", null);
        if (teamOf(s, other) != null) return StubServer.reply(StubServer.ERROR, "该用户已加入团队", null);
        team.getAsJsonArray("members").add(other.get("user_id"));
        return StubServer.reply(StubServer.OK, "邀请成功", null);
    }

    /** The leader on themself dissolves the team, on another member removes them; a member leaves. */
    private static JsonObject quit(StubServer s, String token, String otherToken) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject team = teamOf(s, me), other = byKey(s, otherToken);
        if (team == null) return StubServer.reply(StubServer.ERROR, "您还没有加入团队", null);
        if (other == null) return StubServer.reply(StubServer.ERROR, "用户不存在", null);
        boolean leader = team.get("leader").equals(me.get("user_id"));
        if (other == me && leader) {
            for (JsonElement e : s.list("signups")) {
                JsonObject su = e.getAsJsonObject();
                if (team.get("id").equals(su.get("team_id")) && su.get("apply_status").getAsInt() == 5) {
                    return StubServer.reply(TEAM_HAS_SIGNUPS, "团队有正在报名的活动", null);
                }
            }
            s.list("teams").remove(team);
            return StubServer.reply(StubServer.OK, "解散成功", null);
        }
        if (other != me && !leader) return StubServer.reply(StubServer.ERROR, "只有团长可以移除成员", null);
        if (!team.getAsJsonArray("members").remove(other.get("user_id"))) return StubServer.reply(StubServer.ERROR, "该用户不是团队成员", null);
        return StubServer.reply(StubServer.OK, other == me ? "退出成功" : "移除成功", null);
    }

    /** Dissolves the team, cancelling its sign-ups under review. */
    private static JsonObject forcedDissolve(StubServer s, String token) {
        JsonObject me = me(s, token);
        if (me == null) return notLoggedIn();
        JsonObject team = led(s, me);
        if (team == null) return StubServer.reply(StubServer.ERROR, "只有团长可以解散团队", null);
        for (JsonElement e : s.list("signups")) {
            JsonObject su = e.getAsJsonObject();
            if (team.get("id").equals(su.get("team_id")) && su.get("apply_status").getAsInt() == 5) {
                cancel(byId(s.list("activities"), su.get("activity_id").getAsString()), su, 5);
            }
        }
        s.list("teams").remove(team);
        return StubServer.reply(StubServer.OK, "解散成功", null);
    }

    // ---- helpers ----

    private static JsonObject notLoggedIn() {
        return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
    }

    /** The user of a session token, or null. */
    private static JsonObject me(StubServer s, String token) {
        JsonObject session = s.session(token);
        return session == null ? null : s.user(session.get("user_id"));
    }

    /** How the server names another user to the app (other_token): "u" and the user's id. */
    private static String key(JsonObject user) {
        return "u" + user.get("user_id").getAsString();
    }

    /** A user named by key, or by a session token (the app names itself so). */
    private static JsonObject byKey(StubServer s, String key) {
        JsonObject me = me(s, key);
        if (me != null || key == null || !key.startsWith("u")) return me;
        return s.user(new JsonPrimitive(Integer.parseInt(key.substring(1))));
    }

    private static JsonObject teamOf(StubServer s, JsonObject user) {
        for (JsonElement e : s.list("teams")) {
            if (e.getAsJsonObject().getAsJsonArray("members").contains(user.get("user_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The team the user leads, or null. */
    private static JsonObject led(StubServer s, JsonObject user) {
        JsonObject team = teamOf(s, user);
        return team != null && team.get("leader").equals(user.get("user_id")) ? team : null;
    }

    private static JsonObject byId(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The options named by "id|id|..."; null when one is unknown or none is named. */
    private static JsonArray byIds(JsonArray options, String ids) {
        if (isEmpty(ids)) return null;
        JsonArray out = new JsonArray();
        for (String id : ids.split("\\|")) {
            JsonObject o = byId(options, id);
            if (o == null) return null;
            out.add(o);
        }
        return out;
    }

    /** The age of an ID card's holder today, or null for a malformed number. */
    private static Integer age(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return null;
        LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        return Period.between(birth, LocalDate.now()).getYears();
    }

    /** An age_limit "from-to" holds the age; an activity without one takes every age. */
    private static boolean ageFits(JsonObject a, int age) {
        if (!a.has("age_limit") || !a.get("age_limit").getAsString().matches("\\d+-\\d+")) return true;
        String[] r = a.get("age_limit").getAsString().split("-");
        return age >= Integer.parseInt(r[0]) && age <= Integer.parseInt(r[1]);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }
}
