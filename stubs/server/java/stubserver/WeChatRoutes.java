/*
 * Stand-in for WeChat's sign-in service (a sign-in service, not rebuilt): the two https paths of
 * api.weixin.qq.com that ApiService names, served by StubServer's https port with the certificate
 * stubs/server/wechat.p12, which the test run trusts through -Djavax.net.ssl.trustStore. The WeChat
 * app is not on this machine: whoever plays its part asks authorize() for the code the app would
 * hand over after the user agrees, for one of seed.json's wechat_users.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class WeChatRoutes {

    private WeChatRoutes() {
    }

    static void register(StubServer s) {
        s.data.add("wx_codes", new JsonObject());
        s.data.add("wx_tokens", new JsonObject());
        s.route("sns/oauth2/access_token", p -> token(s, p.get("code")));
        s.route("sns/userinfo", p -> userInfo(s, p.get("access_token"), p.get("openid")));
    }

    /** A one-time code for the WeChat user with that openid, as the WeChat app hands it to the app. */
    public static String authorize(StubServer s, String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        s.data.getAsJsonObject("wx_codes").addProperty(code, openid);
        return code;
    }

    private static JsonObject token(StubServer s, String code) {
        JsonElement openid = code == null ? null : s.data.getAsJsonObject("wx_codes").remove(code);
        if (openid == null) return error(40029, "invalid code");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.data.getAsJsonObject("wx_tokens").add(token, openid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.add("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        o.add("unionid", wxUser(s, openid.getAsString()).get("unionid"));
        return o;
    }

    private static JsonObject userInfo(StubServer s, String token, String openid) {
        JsonElement owner = token == null ? null : s.data.getAsJsonObject("wx_tokens").get(token);
        if (owner == null || !owner.getAsString().equals(openid)) return error(40001, "invalid credential");
        return wxUser(s, openid);
    }

    private static JsonObject wxUser(StubServer s, String openid) {
        for (JsonElement e : s.list("wechat_users")) {
            if (e.getAsJsonObject().get("openid").getAsString().equals(openid)) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no WeChat user " + openid);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }
}
