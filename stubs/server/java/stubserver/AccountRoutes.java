/*
 * Part of the stand-in server (see StubServer): accounts. Log-in by phone and password or by WeChat,
 * registration and password reset behind an SMS code, profile completion and phone binding, password
 * change. The SMS gateway can't be had: a code "sent" to a phone is kept in data.sms_codes and printed
 * as a log line ("SMS code for <phone>: <code>").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Random;

final class AccountRoutes {

    /** How long a code stays valid. */
    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** The key the app signs sendVerify with (Constant.KEY). */
    private static final String KEY = System.getProperty("stub.key", "YOUR_KEY");
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.data.add("sms_codes", new JsonObject());
        s.route("port2/login/accountLogin", p -> accountLogin(s, p.get("tel"), p.get("password"), p.get("device_id")));
        s.route("port2/login/wxLogin", p -> wxLogin(s, p));
        s.route("port2/login/sendVerify", p -> sendVerify(s, p.get("tel"), p.get("key"), p.get("state")));
        s.route("port2/login/checkVerify", p -> check(s, p.get("tel"), p.get("verify")));
        s.route("port2/login/telRegister", p -> telRegister(s, p));
        s.route("port2/login/modifyPassword", p -> modifyPassword(s, p));
        s.route("port2/login/checkAccount", p -> checkAccount(s, p.get("token"), p.get("tel"), p.get("verify")));
        s.route("port2/login/certification", p -> certification(s, p));
    }

    private static JsonObject accountLogin(StubServer s, String tel, String password, String deviceId) {
        JsonObject user = byPhone(s, tel);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return StubServer.reply(StubServer.ERROR, "账号或密码错误", null);
        }
        return loggedIn(s, user, deviceId, "tel");
    }

    /** The WeChat account's user, or a new one that has still to complete its profile. */
    private static JsonObject wxLogin(StubServer s, java.util.Map<String, String> p) {
        String unionid = p.get("wx_unionid");
        if (unionid == null || unionid.isEmpty()) return StubServer.reply(StubServer.ERROR, "微信登录失败", null);
        JsonObject user = null;
        for (JsonElement e : s.list("users")) {
            if (unionid.equals(str(e.getAsJsonObject(), "wx_unionid"))) user = e.getAsJsonObject();
        }
        if (user == null) {
            user = newUser(s, "", "", "", "");
            user.addProperty("username", p.get("wx_nickname"));
            user.addProperty("perfection", false);
        }
        user.addProperty("wx_unionid", unionid);
        user.addProperty("wx_openid", p.get("open_id"));
        user.addProperty("wx_nickname", p.get("wx_nickname"));
        if (str(user, "head_img").isEmpty()) user.addProperty("head_img", p.get("wx_head_img"));
        return loggedIn(s, user, p.get("device_id"), "wx");
    }

    /**
     * Sends a code: REGISTER for a new phone, FORGET for a registered one, BIND for either; the
     * key must be the MD5 of the phone and the app's key.
     */
    private static JsonObject sendVerify(StubServer s, String tel, String key, String state) {
        if (tel == null || !tel.matches("1\\d{10}")) return StubServer.reply(StubServer.ERROR, "手机号码格式错误", null);
        if (key == null || !key.equalsIgnoreCase(md5(tel + KEY))) return StubServer.reply(StubServer.ERROR, "签名错误", null);
        boolean exists = byPhone(s, tel) != null;
        if ("REGISTER".equals(state) && exists) return StubServer.reply(StubServer.ERROR, "该手机号已注册", null);
        if ("FORGET".equals(state) && !exists) return StubServer.reply(StubServer.ERROR, "该手机号未注册", null);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expires", System.currentTimeMillis() + CODE_LIFE_MS);
        sent.addProperty("verified", false);
        s.data.getAsJsonObject("sms_codes").add(tel, sent);
        System.out.println("SMS code for " + tel + ": " + code);
        return StubServer.reply(StubServer.OK, "验证码已发送", null);
    }

    /** A right code that has not expired marks the phone as verified. */
    private static JsonObject check(StubServer s, String tel, String code) {
        JsonObject sent = tel == null ? null : s.data.getAsJsonObject("sms_codes").getAsJsonObject(tel);
        if (sent == null || !sent.get("code").getAsString().equals(code)) {
            return StubServer.reply(StubServer.ERROR, "验证码错误", null);
        }
        if (sent.get("expires").getAsLong() < System.currentTimeMillis()) {
            return StubServer.reply(StubServer.ERROR, "验证码已过期", null);
        }
        sent.addProperty("verified", true);
        return StubServer.reply(StubServer.OK, "验证成功", null);
    }

    private static boolean verified(StubServer s, String tel) {
        JsonObject sent = tel == null ? null : s.data.getAsJsonObject("sms_codes").getAsJsonObject(tel);
        return sent != null && sent.get("verified").getAsBoolean();
    }

    private static JsonObject telRegister(StubServer s, java.util.Map<String, String> p) {
        String tel = p.get("tel");
        if (!verified(s, tel)) return StubServer.reply(StubServer.ERROR, "请先验证手机号", null);
        if (byPhone(s, tel) != null) return StubServer.reply(StubServer.ERROR, "该手机号已注册", null);
        newUser(s, tel, p.get("username"), p.get("id_card"), p.get("password"));
        s.data.getAsJsonObject("sms_codes").remove(tel);
        return StubServer.reply(StubServer.OK, "注册成功", null);
    }

    /** Type 1: a forgotten password, for a verified phone; type 2: a change, by token and the old password. */
    private static JsonObject modifyPassword(StubServer s, java.util.Map<String, String> p) {
        JsonObject user;
        if ("1".equals(p.get("type"))) {
            if (!verified(s, p.get("tel"))) return StubServer.reply(StubServer.ERROR, "请先验证手机号", null);
            user = byPhone(s, p.get("tel"));
            s.data.getAsJsonObject("sms_codes").remove(p.get("tel"));
        } else {
            JsonObject session = s.session(p.get("token"));
            if (session == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
            user = s.user(session.get("user_id"));
            if (!user.get("password").getAsString().equals(p.get("old_password"))) {
                return StubServer.reply(StubServer.ERROR, "原密码错误", null);
            }
        }
        if (user == null) return StubServer.reply(StubServer.ERROR, "该手机号未注册", null);
        user.addProperty("password", p.get("new_password"));
        return StubServer.reply(StubServer.OK, "密码修改成功，请重新登录", null);
    }

    /**
     * Binding a phone to the logged-in (WeChat) account: 200 when the phone has an account already,
     * which takes over the WeChat log-in (this account and its sessions end); 203 to go on with
     * certification.
     */
    private static JsonObject checkAccount(StubServer s, String token, String tel, String code) {
        JsonObject session = s.session(token);
        if (session == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject checked = check(s, tel, code);
        if (checked.get("code").getAsInt() != StubServer.OK) return checked;
        JsonObject existing = byPhone(s, tel);
        if (existing == null) return StubServer.reply(203, "该手机号可用", null);
        JsonObject wx = s.user(session.get("user_id"));
        for (String f : new String[]{"wx_unionid", "wx_openid", "wx_nickname"}) existing.add(f, wx.get(f));
        s.list("users").remove(wx);
        for (Iterator<JsonObject> i = s.sessions.values().iterator(); i.hasNext(); ) {
            if (i.next().get("user_id").equals(wx.get("user_id"))) i.remove();
        }
        return StubServer.reply(StubServer.OK, "账号已合并", null);
    }

    /** Completes the logged-in account: phone, password, real name and ID card. */
    private static JsonObject certification(StubServer s, java.util.Map<String, String> p) {
        JsonObject session = s.session(p.get("token"));
        if (session == null) return StubServer.reply(StubServer.NOT_LOGGED_IN, "请先登录", null);
        JsonObject user = s.user(session.get("user_id"));
        String tel = p.get("tel");
        JsonObject owner = byPhone(s, tel);
        if (owner != null && owner != user) return StubServer.reply(StubServer.ERROR, "该手机号已注册", null);
        if (owner == null && !verified(s, tel)) return StubServer.reply(StubServer.ERROR, "请先验证手机号", null);
        user.addProperty("telephone", tel);
        user.addProperty("password", p.get("password"));
        user.addProperty("username", p.get("username"));
        user.addProperty("id_card", p.get("id_card"));
        user.addProperty("perfection", true);
        return StubServer.reply(StubServer.OK, "认证成功", null);
    }

    private static JsonObject loggedIn(StubServer s, JsonObject user, String deviceId, String way) {
        JsonObject d = new JsonObject();
        d.addProperty("token", s.login(user, deviceId));
        d.addProperty("account", str(user, "telephone"));
        d.addProperty("alias", str(user, "username"));
        d.addProperty("username", str(user, "username"));
        d.addProperty("id_card", str(user, "id_card"));
        d.addProperty("head_img", str(user, "head_img"));
        d.addProperty("wx_nickname", str(user, "wx_nickname"));
        d.addProperty("way", way);
        d.add("volun_status", user.get("volun_status"));
        d.add("perfection", user.get("perfection"));
        return StubServer.ok(d);
    }

    private static JsonObject newUser(StubServer s, String tel, String name, String idCard, String password) {
        int id = 0;
        for (JsonElement e : s.list("users")) id = Math.max(id, e.getAsJsonObject().get("user_id").getAsInt());
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id + 1);
        u.addProperty("username", name);
        u.addProperty("telephone", tel);
        u.addProperty("password", password);
        u.addProperty("id_card", idCard);
        u.addProperty("volun_status", 0);
        u.addProperty("perfection", true);
        s.list("users").add(u);
        return u;
    }

    private static JsonObject byPhone(StubServer s, String tel) {
        if (tel == null || tel.isEmpty()) return null;
        for (JsonElement e : s.list("users")) {
            if (tel.equals(str(e.getAsJsonObject(), "telephone"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
