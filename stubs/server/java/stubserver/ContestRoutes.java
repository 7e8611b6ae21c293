/*
 * Part of the stand-in server (see StubServer): the online contests and their works, and the
 * questionnaires. A contest's state follows its contribution and voting times; works keep their
 * review state (1 passed, 2 rejected, 3 under review, 4 withdrawn, 5 deleted) and their voters;
 * a questionnaire keeps each user's answer, and one answered leaves that user's list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

final class ContestRoutes {

    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ContestRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/online/megagameList", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.ofBranch("contests", p.get("stadium_id"))) {
                JsonObject c = contest(e.getAsJsonObject());
                // type 1: the current contests, 2: the past ones
                if ((c.get("state").getAsInt() == 5) == "2".equals(p.get("type"))) out.add(c);
            }
            return StubServer.page(out, p.get("page"), PAGE_SIZE);
        });
        s.route("port2/online/guidelines", p -> {
            JsonObject c = byId(s, "contests", p.get("id"));
            return c == null ? StubServer.reply(StubServer.ERROR, "大赛不存在", null) : StubServer.ok(contest(c));
        });
        s.route("port2/online/contestType", p -> {
            JsonObject c = byId(s, "contests", p.get("id"));
            if (c == null) return StubServer.reply(StubServer.ERROR, "大赛不存在", null);
            JsonArray out = new JsonArray();
            for (JsonElement t : s.list("contest_types")) {
                if (c.getAsJsonArray("types").contains(t.getAsJsonObject().get("id"))) out.add(t);
            }
            return StubServer.ok(out);
        });
        s.route("port2/online/proList", p -> {
            if (badToken(s, p.get("token"))) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
            String key = p.getOrDefault("content", "");
            List<JsonObject> works = StreamSupport.stream(StubServer.where(s.list("works"), "con_id", p.get("id")).spliterator(), false)
                    .map(e -> shown(s, e.getAsJsonObject(), p.get("token")))
                    .filter(w -> w.get("state").getAsInt() == 1)
                    .filter(w -> w.get("title").getAsString().contains(key) || w.get("serial_number").getAsString().equals(key))
                    // sort 1: by votes, otherwise the newest first
                    .sorted("1".equals(p.get("sort"))
                            ? Comparator.comparingInt((JsonObject w) -> w.get("vote_num").getAsInt()).reversed()
                            : Comparator.comparing((JsonObject w) -> w.get("create_time").getAsString()).reversed())
                    .collect(Collectors.toList());
            JsonArray out = new JsonArray();
            works.forEach(out::add);
            return StubServer.page(out, p.get("page"), PAGE_SIZE);
        });
        s.route("port2/online/proDetail", p -> {
            if (badToken(s, p.get("token"))) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
            JsonObject w = byId(s, "works", p.get("pro_id"));
            // a work not passed (or deleted) is its author's alone
            if (w == null || w.get("state").getAsInt() == 5
                    || (w.get("state").getAsInt() != 1 && !w.get("user_id").equals(userId(s, p.get("token"))))) {
                return StubServer.reply(StubServer.ERROR, "作品不存在", null);
            }
            return StubServer.ok(shown(s, w, p.get("token")));
        });
        s.route("port2/online/proVote", p -> vote(s, p.get("token"), p.get("pro_id")));
        s.route("port2/online/contribute", p -> contribute(s, p));
        s.route("port2/online/workCancel", p -> {
            JsonElement me = userId(s, p.get("token"));
            if (me == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
            JsonObject w = byId(s, "works", p.get("pro_id"));
            if (w == null || !w.get("user_id").equals(me)) return StubServer.reply(StubServer.ERROR, "作品不存在", null);
            // node 1 withdraws a work under review, node 2 deletes a withdrawn one
            int state = w.get("state").getAsInt();
            if ("1".equals(p.get("node")) && state == 3) w.addProperty("state", 4);
            else if ("2".equals(p.get("node")) && state == 4) w.addProperty("state", 5);
            else return StubServer.reply(StubServer.ERROR, "作品当前状态不可操作", null);
            return StubServer.reply(StubServer.OK, "操作成功", null);
        });
        s.route("port2/online/myProList", p -> {
            JsonElement me = userId(s, p.get("token"));
            if (me == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("contests")) {
                JsonArray mine = new JsonArray();
                for (JsonElement w : StubServer.where(s.list("works"), "con_id", e.getAsJsonObject().get("id").getAsString())) {
                    if (w.getAsJsonObject().get("user_id").equals(me) && w.getAsJsonObject().get("state").getAsInt() != 5) {
                        mine.add(shown(s, w.getAsJsonObject(), p.get("token")));
                    }
                }
                if (mine.size() == 0) continue;
                JsonObject g = new JsonObject();
                g.add("con_id", e.getAsJsonObject().get("id"));
                g.add("title", e.getAsJsonObject().get("title"));
                g.add("production", mine);
                out.add(g);
            }
            return StubServer.ok(out);
        });

        s.route("port2/survey/surveyList", p -> {
            JsonElement me = userId(s, p.get("token"));
            if (me == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("surveys")) {
                if (!e.getAsJsonObject().getAsJsonArray("answered_by").contains(me)) out.add(e);
            }
            return StubServer.ok(out);
        });
        s.route("port2/survey/surveyDetail", p -> {
            JsonElement me = userId(s, p.get("token"));
            if (me == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
            JsonObject q = byId(s, "surveys", p.get("id"));
            if (q == null) return StubServer.reply(StubServer.ERROR, "问卷不存在", null);
            JsonObject out = q.deepCopy();
            out.remove("answers");
            return StubServer.ok(out);
        });
        s.route("port2/survey/surveyAddAnswer", p -> answer(s, p.get("token"), p.get("id"), p.get("content")));
    }

    /** An empty token browses as a guest; a token that is not a session's is refused. */
    private static boolean badToken(StubServer s, String token) {
        return token != null && !token.isEmpty() && s.session(token) == null;
    }

    private static JsonElement userId(StubServer s, String token) {
        JsonObject session = s.session(token);
        return session == null ? null : session.get("user_id");
    }

    private static JsonObject byId(StubServer s, String list, String id) {
        JsonArray found = StubServer.where(s.list(list), "id", id);
        return id == null || id.isEmpty() || found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /**
     * The contest with its state from its times: 1 before contributions open, 2 open, 3 between
     * contributions and voting, 4 voting, 5 over.
     */
    private static JsonObject contest(JsonObject c) {
        String now = LocalDateTime.now().format(TIME);
        int state = now.compareTo(c.get("con_start_time").getAsString()) < 0 ? 1
                : now.compareTo(c.get("con_end_time").getAsString()) <= 0 ? 2
                : now.compareTo(c.get("vote_start_time").getAsString()) < 0 ? 3
                : now.compareTo(c.get("vote_end_time").getAsString()) <= 0 ? 4 : 5;
        JsonObject out = c.deepCopy();
        out.addProperty("state", state);
        return out;
    }

    private static boolean voting(JsonObject c) {
        String now = LocalDateTime.now().format(TIME);
        return now.compareTo(c.get("vote_start_time").getAsString()) >= 0 && now.compareTo(c.get("vote_end_time").getAsString()) <= 0;
    }

    /** How many works of the contest the user has voted for. */
    private static int votesIn(StubServer s, JsonElement contestId, JsonElement user) {
        int n = 0;
        for (JsonElement w : StubServer.where(s.list("works"), "con_id", contestId.getAsString())) {
            if (user != null && w.getAsJsonObject().getAsJsonArray("voted_by").contains(user)) n++;
        }
        return n;
    }

    /** A work as the token's user sees it: author, type, votes, and whether that user may vote. */
    private static JsonObject shown(StubServer s, JsonObject w, String token) {
        JsonElement me = userId(s, token);
        JsonObject c = byId(s, "contests", w.get("con_id").getAsString());
        JsonObject out = w.deepCopy();
        out.remove("voted_by");
        out.add("author", s.user(w.get("user_id")).get("username"));
        out.addProperty("user_id", w.get("user_id").getAsString());
        out.add("pro_title", w.get("title"));
        for (JsonElement t : s.list("contest_types")) {
            if (t.getAsJsonObject().get("id").equals(w.get("type_id"))) {
                out.add("type_name", t.getAsJsonObject().get("name"));
                out.add("node", t.getAsJsonObject().get("node"));
            }
        }
        out.addProperty("vote_num", w.getAsJsonArray("voted_by").size());
        out.addProperty("is_vote", me != null && w.getAsJsonArray("voted_by").contains(me));
        out.addProperty("vote_state", votesIn(s, w.get("con_id"), me) < c.get("vote_limit").getAsInt());
        out.addProperty("vote_time_state", voting(c));
        out.addProperty("is_self", w.get("user_id").equals(me));
        return out;
    }

    /** One vote per user and work, during the voting time, up to the contest's limit per user. */
    private static JsonObject vote(StubServer s, String token, String proId) {
        JsonElement me = userId(s, token);
        if (me == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject w = byId(s, "works", proId);
        if (w == null || w.get("state").getAsInt() != 1) return StubServer.reply(StubServer.ERROR, "作品不存在", null);
        JsonObject c = byId(s, "contests", w.get("con_id").getAsString());
        if (!voting(c)) return StubServer.reply(StubServer.ERROR, "不在投票期", null);
        if (w.getAsJsonArray("voted_by").contains(me)) return StubServer.reply(StubServer.ERROR, "您已为该作品投过票", null);
        if (votesIn(s, w.get("con_id"), me) >= c.get("vote_limit").getAsInt()) return StubServer.reply(StubServer.ERROR, "投票次数已达上限", null);
        w.getAsJsonArray("voted_by").add(me);
        return StubServer.reply(StubServer.OK, "投票成功", null);
    }

    /**
     * A new work (under review) or an edit of the user's withdrawn or rejected work, while the
     * contest takes contributions; each type needs its own files, which must have been uploaded.
     */
    private static JsonObject contribute(StubServer s, Map<String, String> p) {
        JsonElement me = userId(s, p.get("token"));
        if (me == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject c = byId(s, "contests", p.get("con_id"));
        if (c == null) return StubServer.reply(StubServer.ERROR, "大赛不存在", null);
        if (contest(c).get("state").getAsInt() != 2) return StubServer.reply(StubServer.ERROR, "不在投稿期", null);
        JsonObject type = null;
        for (JsonElement t : s.list("contest_types")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(p.get("type_id"))
                    && c.getAsJsonArray("types").contains(t.getAsJsonObject().get("id"))) type = t.getAsJsonObject();
        }
        if (type == null) return StubServer.reply(StubServer.ERROR, "作品类型无效", null);
        if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("intro", "").isEmpty()) return StubServer.reply(StubServer.ERROR, "请填写作品标题和简介", null);
        String proId = p.getOrDefault("pro_id", "");
        JsonObject w = proId.isEmpty() ? null : byId(s, "works", proId);
        if (!proId.isEmpty()) {
            if (w == null || !w.get("user_id").equals(me) || w.get("state").getAsInt() == 5) return StubServer.reply(StubServer.ERROR, "作品不存在", null);
            if (w.get("state").getAsInt() != 2 && w.get("state").getAsInt() != 4) return StubServer.reply(StubServer.ERROR, "作品当前状态不可修改", null);
        }
        int node = type.get("node").getAsInt();
        if (!uploaded(s, w, node == 1 ? "img" : "cover", p)) return StubServer.reply(StubServer.ERROR, "请上传图片", null);
        if (node == 2 && p.getOrDefault("content", "").isEmpty()) return StubServer.reply(StubServer.ERROR, "请输入作品内容", null);
        if (node == 3 && !uploaded(s, w, "voice", p)) return StubServer.reply(StubServer.ERROR, "请上传mp3文件", null);
        if (w == null) {
            w = new JsonObject();
            int id = 0;
            for (JsonElement e : s.list("works")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            w.addProperty("id", id + 1);
            w.add("con_id", c.get("id"));
            w.add("user_id", me);
            w.addProperty("serial_number", String.format("%s%03d", c.get("id").getAsString(), id + 1));
            w.add("voted_by", new JsonArray());
            s.list("works").add(w);
        }
        for (String f : new String[]{"title", "intro", "cover", "img", "content", "voice", "voice_name"}) w.addProperty(f, p.getOrDefault(f, ""));
        w.add("type_id", type.get("id"));
        w.addProperty("state", 3);
        w.addProperty("create_time", LocalDateTime.now().format(TIME));
        return StubServer.reply(StubServer.OK, "投稿成功，请等待审核", null);
    }

    /** The file field names an upload, or (for an edit) the file the work already has. */
    private static boolean uploaded(StubServer s, JsonObject work, String field, Map<String, String> p) {
        String path = p.get(field);
        return path != null && !path.isEmpty()
                && (s.files.containsKey(StubServer.UPLOADS + path) || (work != null && path.equals(work.get(field).getAsString())));
    }

    /**
     * An answer "proId.ansId,ansId|proId.ansId" that answers every problem with its own answers,
     * one for a single choice; kept per user, after which the questionnaire leaves the user's list.
     */
    private static JsonObject answer(StubServer s, String token, String id, String content) {
        JsonElement me = userId(s, token);
        if (me == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject q = byId(s, "surveys", id);
        if (q == null) return StubServer.reply(StubServer.ERROR, "问卷不存在", null);
        if (q.getAsJsonArray("answered_by").contains(me)) return StubServer.reply(StubServer.ERROR, "您已提交过该问卷", null);
        java.util.Map<String, String> given = new java.util.HashMap<>();
        for (String part : (content == null ? "" : content).split("\\|")) {
            int dot = part.indexOf('.');
            if (dot > 0) given.put(part.substring(0, dot), part.substring(dot + 1));
        }
        int n = 0;
        for (JsonElement e : q.getAsJsonArray("problem")) {
            JsonObject pb = e.getAsJsonObject();
            n++;
            String a = given.getOrDefault(pb.get("pro_id").getAsString(), "");
            List<String> ids = StreamSupport.stream(pb.getAsJsonArray("answers").spliterator(), false)
                    .map(x -> x.getAsJsonObject().get("ans_id").getAsString()).collect(Collectors.toList());
            String[] chosen = a.isEmpty() ? new String[0] : a.split(",");
            if (chosen.length == 0 || (pb.get("type").getAsInt() == 1 && chosen.length > 1)
                    || !ids.containsAll(java.util.Arrays.asList(chosen))) {
                return StubServer.reply(StubServer.ERROR, "请完成第" + n + "题", null);
            }
        }
        if (!q.has("answers")) q.add("answers", new JsonObject());
        q.getAsJsonObject("answers").addProperty(me.getAsString(), content);
        q.getAsJsonArray("answered_by").add(me);
        return StubServer.reply(StubServer.OK, "提交成功", null);
    }
}
