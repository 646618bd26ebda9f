// Stand-in for the app's REST backend (not served here): a small in-memory server on 127.0.0.1, with KS3-style file storage.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class BackendServer {
    interface Api { Object call(Req r); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: query and form fields in p, a JSON body in body, the signed-in user in uid. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        JSONObject body;
        String uid, token;
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return 0; } }
        long l(String k) { try { return Long.parseLong(s(k)); } catch (NumberFormatException e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return Double.NaN; } }
        int page() { return Math.max(1, i("page")); }
        String me() { if (uid == null) throw new Fail(401, "请先登录"); return uid; }
    }

    static final Map<String, Api> ROUTES = new HashMap<>();
    static { Accounts.register(ROUTES); Moments.register(ROUTES); Games.register(ROUTES); }
    static Db db;
    static String base = "http://127.0.0.1:18080/";
    static JSONObject offered;
    private static final Map<String, String> SMS = new HashMap<>();
    private static final Map<String, Map<String, String>> LAST = new HashMap<>();
    private static BackendServer running;
    private static int failingPage;
    private final HttpServer server;

    private BackendServer(HttpServer server) { this.server = server; }

    public static void main(String[] args) {
        start(Integer.getInteger("backend.port", 18080));
        System.out.println("backend listening on " + base);
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with fresh seed state. */
    public static synchronized BackendServer start(int port) {
        try {
            HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            hs.createContext("/", BackendServer::handle);
            hs.start();
            base = "http://127.0.0.1:" + hs.getAddress().getPort() + "/";
            running = new BackendServer(hs);
            reset();
            return running;
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    public void stop() { server.stop(0); if (running == this) running = null; }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app's ROOT_URL is set to. */
    public static String baseUrl() { return base; }

    /** Reloads the seed: every user, post, game, order and stored file made since is dropped. */
    public static synchronized void reset() { db = new Db(base); SMS.clear(); offered = null; failingPage = 0; }

    /** Makes the next request for this page of any list fail, as a server error would. */
    public static synchronized void failPage(int page) { failingPage = page; }

    /** The fields (query and form) of the last request to that endpoint, or null. */
    public static synchronized Map<String, String> lastRequest(String name) { return LAST.get(name); }

    /** The code last sent to that phone by send_sms_code, or null. */
    public static synchronized String lastSmsCode(String phone) { return SMS.get(phone); }

    static synchronized void putSms(String phone, String code) { SMS.put(phone, code); }

    /** Makes misalin/version offer this newer version; null offers none (the default). */
    public static synchronized void offerVersion(String verName, String verCode, String info, int forceFlag) {
        offered = verName == null ? null : Db.o("ver_name", verName, "ver_code", verCode, "info", info,
                "url", base + "files/app-" + verName + ".apk", "force_flag", forceFlag);
    }

    /** Marks an order (game or membership) paid, as a billing callback would. */
    public static synchronized void markPaid(String orderId) {
        JSONObject o = db.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.put("paid", true);
    }

    /** Gives a user one coupon of a seeded type, with a notice that opens the coupon list, as an operator's grant would; returns its coupon_id. */
    public static synchronized String grantCoupon(String userId, String couponTid) {
        JSONObject c = db.grant(userId, db.couponTypes.getJSONObject(couponTid));
        Games.notice(userId, "卡券到账", "你获得了一张" + c.getString("title"), 5, null);
        return c.getString("coupon_id");
    }

    /** The user ids in a game's chat group, or an empty list. */
    public static synchronized List<String> groupMembers(String groupId) {
        for (JSONObject g : db.games.values())
            if (groupId.equals(g.getString("group_id"))) return Games.playerIds(g);
        return new ArrayList<>();
    }

    /** Posts to the IM stand-in, when it is in the JVM, what the real backend posts to the IM server. */
    static void im(String name, String... args) {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            Class.forName("com.hyphenate.chat.ImServer").getMethod(name, types).invoke(null, (Object[]) args);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /** The push token (p_u_token) the user's device last signed in with, or null. */
    public static synchronized String pushToken(String userId) { return db.pushTokens.get(userId); }

    /** For the IM stand-in: the user's IM password (hx_pwd), or null for no such user. */
    public static synchronized String imPassword(String userId) {
        JSONObject u = db.users.get(userId);
        return u == null ? null : u.getString("hx_pwd");
    }

    /** For the IM stand-in: the user's friends' ids. */
    public static synchronized List<String> friendIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (String uid : db.users.keySet()) if (!uid.equals(userId) && db.friend(userId, uid)) ids.add(uid);
        return ids;
    }

    /** For the IM stand-in: the chat group ids of the games the user plays in. */
    public static synchronized List<String> groupIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (JSONObject g : db.games.values()) if (Games.playerIds(g).contains(userId)) ids.add(g.getString("group_id"));
        return ids;
    }

    /** For the IM stand-in: "nick", "avatar" and "ext" ({"v":1|0}) of a user, or null. */
    public static synchronized Map<String, String> imUser(String userId) {
        JSONObject u = db.users.get(userId);
        if (u == null) return null;
        Map<String, String> m = new HashMap<>();
        m.put("nick", u.getString("nick"));
        m.put("avatar", u.getString("header"));
        m.put("ext", "{\"v\":" + (db.isV(u) ? 1 : 0) + "}");
        return m;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/v1/")) api(ex, path.substring(4));
            else if (path.startsWith("/ks3/")) storage(ex, path.substring(5));
            else if (path.startsWith("/files/") && path.endsWith(".png")) send(ex, 200, "image/png", png(path));
            else send(ex, 404, "text/plain", "not found".getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally { ex.close(); }
    }

    private static void api(HttpExchange ex, String name) throws IOException {
        Req r = new Req();
        parse(ex.getRequestURI().getRawQuery(), r.p);
        byte[] in = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(in, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.isBlank()) r.body = JSON.parseObject(text);
        else if (type.contains("form")) parse(text, r.p);
        Object data = null;
        int code = 200;
        String msg = "success";
        synchronized (BackendServer.class) {
            r.token = ex.getRequestHeaders().getFirst("token");
            String uid = r.token == null ? null : db.sessions.get(r.token);
            r.uid = uid != null && db.users.containsKey(uid) ? uid : null;
            Api a = ROUTES.get(name);
            LAST.put(name, r.p);
            try {
                if (a == null) throw new Fail(404, "接口不存在: " + name);
                if (failingPage > 0 && r.p.containsKey("page") && r.page() == failingPage) { failingPage = 0; throw new Fail(500, "服务器繁忙"); }
                data = a.call(r);
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                System.out.println("[backend] " + name + " -> " + code + " " + msg);
            }
        }
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("msg", msg);
        env.put("code", code);
        env.put("data", data);
        send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(env,
                SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    /** KS3 object storage: PUT {bucket}/{key} stores, PUT ...?acl answers 200, GET serves. */
    private static void storage(HttpExchange ex, String key) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        String q = ex.getRequestURI().getRawQuery();
        byte[] found;
        synchronized (BackendServer.class) {
            if ("PUT".equals(ex.getRequestMethod())) {
                if (q == null || !q.contains("acl")) db.files.put(key, in);
                found = new byte[0];
            } else found = db.files.get(key);
        }
        if (found == null) send(ex, 404, "text/plain", "no such key".getBytes());
        else send(ex, 200, "PUT".equals(ex.getRequestMethod()) ? "text/plain" : "application/octet-stream", found);
    }

    /** A small plain PNG whose colour follows its name, for the seed's image URLs. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
