/*
 * Stand-in for the app's server (the host of HttpModule's base URL and the image and page hosts the
 * code names), which can't be had. It serves the paths of http/subscribers/ApiService.kt that the
 * app's jobs call, computed from the request and the data of seed.json beside this file; what the
 * app writes (accounts, tokens, ...) is kept in memory. Images under any path are served as one
 * plain placeholder. The app's host names reach it through a hosts file handed to the JVM
 * (-Djdk.net.hosts.file=stubs/server/hosts), on port 80.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Codes the app checks (Constant.kt): 200 success, 202 no data; others carry a message. */
    public static final int OK = 200, NO_DATA = 202, ERROR = 400, NOT_LOGGED_IN = 401;

    public static final Path DIR = Paths.get(System.getProperty("stub.dir", "stubs/server"));

    private static StubServer running;

    /** The seed data; tests and the routes read and change it. */
    public final JsonObject data;
    /** token -> session {token, user_id, device_id}; a token absent here has expired. */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** Files by path (uploads the app sent, under UPLOADS), served as they are. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Where uploaded files are kept: the media host's prefix (StringUtils.checkMidiaUrl). */
    static final String UPLOADS = "uploads/";
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new LinkedHashMap<>();
    private final HttpServer http;
    /** The https port, for the WeChat stand-in's host (WeChatRoutes). */
    private final HttpsServer https;
    private final byte[] placeholder;

    private StubServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(DIR.resolve("seed.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        placeholder = Files.readAllBytes(DIR.resolve("placeholder.png"));
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        WeChatRoutes.register(this);
        NewsRoutes.register(this);
        VideoRoutes.register(this);
        HeritageRoutes.register(this);
        VenuesRoutes.register(this);
        SearchRoutes.register(this);
        MineRoutes.register(this);
        ActivityRoutes.register(this);
        AppointmentRoutes.register(this);
        ContestRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.https.port", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.setExecutor(http.getExecutor());
        https.start();
    }

    /** TLS with the certificate of the hosts served over https (wechat.p12, password changeit). */
    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(DIR.resolve("wechat.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "changeit".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * Starts the server on port 80, with a fresh copy of the seed, unless this class loader's one
     * is serving. Robolectric loads classes once per sandbox, so the listening HttpServer (a JDK
     * class, shared by all of them) is kept in the system properties and stopped when another
     * sandbox's server takes the port.
     */
    public static synchronized StubServer start() throws IOException {
        Object serving = System.getProperties().get("stubserver.http");
        if (running != null && serving == running.http) return running;
        if (serving instanceof HttpServer) ((HttpServer) serving).stop(0);
        Object servingTls = System.getProperties().get("stubserver.https");
        if (servingTls instanceof HttpServer) ((HttpServer) servingTls).stop(0);
        running = new StubServer(Integer.getInteger("stub.port", 80));
        System.getProperties().put("stubserver.http", running.http);
        System.getProperties().put("stubserver.https", running.https);
        return running;
    }

    /** Drops what the app wrote and reloads the seed, keeping the server listening. */
    public static synchronized StubServer reset() throws IOException {
        running = null;
        return start();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server listening on 127.0.0.1:" + Integer.getInteger("stub.port", 80));
        Thread.currentThread().join();
    }

    void route(String path, Function<Map<String, String>, JsonObject> handler) {
        routes.put(path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Function<Map<String, String>, JsonObject> h = routes.get(path);
            if (h == null && files.containsKey(path)) {
                send(ex, 200, "application/octet-stream", files.get(path));
                return;
            }
            if (h == null && path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                send(ex, 200, "image/png", placeholder);
                return;
            }
            if (h == null && path.matches("(?i).*\\.(mp3|mp4)$")) {
                send(ex, 200, "audio/mpeg", VideoRoutes.MEDIA);
                return;
            }
            if (h == null) {
                send(ex, 404, "application/json", json(reply(ERROR, "no such path: " + path, null)));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", json(h.apply(params(ex))));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", json(reply(ERROR, String.valueOf(e), null)));
        }
    }

    private static byte[] json(JsonObject o) {
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The query string and an urlencoded or multipart form body, merged; a file part is kept in files. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            // ISO-8859-1 keeps every byte as one char, so file contents survive the split
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end), value = part.substring(end + 4, part.length() - 2);
                String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    String path = UPLOADS + java.util.UUID.randomUUID() + "-" + head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    files.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                    value = path;
                } else {
                    value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
                p.put(name, value);
            }
        }
        return p;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- helpers for the routes ----

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return reply(OK, "操作成功", data);
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** Items of a seed list that belong to the branch; "0" or no branch means every branch. */
    JsonArray ofBranch(String name, String stadiumId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonElement s = e.getAsJsonObject().get("stadium_id");
            if (stadiumId == null || stadiumId.isEmpty() || "0".equals(stadiumId)
                    || (s != null && s.getAsString().equals(stadiumId))) {
                out.add(e);
            }
        }
        return out;
    }

    /** One page (from 1) of a list; a page past the end answers NO_DATA. */
    static JsonObject page(JsonArray a, String page, int size) {
        int p = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i >= 0 && i < a.size() && i < p * size; i++) out.add(a.get(i));
        return out.size() == 0 ? reply(NO_DATA, "暂无数据", out) : ok(out);
    }

    /** Items whose field equals the given value; an empty value keeps them all. */
    static JsonArray where(JsonArray a, String field, String value) {
        if (value == null || value.isEmpty()) return a;
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    static JsonArray first(JsonArray a, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size() && i < n; i++) out.add(a.get(i));
        return out;
    }

    /** A new token for the user on that device; the account's earlier devices are logged out. */
    public String login(JsonObject user, String deviceId) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.add("user_id", user.get("user_id"));
        session.addProperty("device_id", deviceId);
        sessions.put(token, session);
        user.addProperty("device_id", deviceId);
        return token;
    }

    /** The seed user with that id, or null. */
    public JsonObject user(JsonElement userId) {
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("user_id").equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The session of a token, or null when the token is unknown or has expired. */
    JsonObject session(String token) {
        return token == null ? null : sessions.get(token);
    }
}
