// Stand-in backend state (not served here): everything in memory, loaded from /backend/seed.json, plus views shared by the handlers.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

class Db {
    static final int PAGE = 10;
    final String base;
    final Map<String, JSONObject> users = new LinkedHashMap<>(), moments = new LinkedHashMap<>(), comments = new LinkedHashMap<>(),
            albums = new LinkedHashMap<>(), scripts = new LinkedHashMap<>(), shops = new LinkedHashMap<>(), games = new LinkedHashMap<>(),
            coupons = new LinkedHashMap<>(), orders = new HashMap<>(), uploads = new HashMap<>(), asks = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>(), modTokens = new HashMap<>(), bindTokens = new HashMap<>(), oauth = new HashMap<>(),
            pushTokens = new HashMap<>();
    final Map<String, Long> blacks = new LinkedHashMap<>();
    final Set<String> friends = new HashSet<>(), likes = new HashSet<>();
    final List<JSONObject> news = new ArrayList<>(), notices = new ArrayList<>(), advices = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JSONArray topics, banners;
    final JSONObject city, member, couponTypes = new JSONObject(true);
    private long seq = 10000;

    Db(String base) {
        this.base = base;
        JSONObject seed;
        try (InputStream in = Db.class.getResourceAsStream("/backend/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("@/", base), Feature.OrderedField);
        } catch (IOException | NullPointerException e) { throw new IllegalStateException("seed /backend/seed.json not readable", e); }
        long now = now();
        topics = seed.getJSONArray("topics");
        banners = seed.getJSONArray("banners");
        city = seed.getJSONObject("city");
        member = seed.getJSONObject("member");
        for (JSONObject t : list(seed, "coupon_types")) couponTypes.put(t.getString("coupon_tid"), t);
        for (JSONObject u : list(seed, "users")) {
            String uid = u.getString("user_id");
            u.put("member_due", u.getIntValue("member_days") > 0 ? now + u.getIntValue("member_days") * 86400L : 0);
            if (u.getIntValue("member_days") > 0) u.put("delivered", now);
            u.put("hx_pwd", token());
            u.put("complete", true);
            u.putIfAbsent("header", base + "files/avatar_" + uid + ".png");
            users.put(uid, u);
            welcome(uid);
        }
        for (Object f : seed.getJSONArray("friends")) friends.add(pair(((JSONArray) f).getString(0), ((JSONArray) f).getString(1)));
        for (JSONObject s : list(seed, "scripts")) scripts.put(s.getString("script_id"), s);
        for (JSONObject s : list(seed, "shops")) shops.put(s.getString("shop_id"), s);
        for (JSONObject a : list(seed, "albums")) addAlbum(a.getString("user_id"), id(), a.getString("url"), 64, 64);
        for (JSONObject g : list(seed, "games")) {
            String gid = g.getString("game_id");
            g.put("date", LocalDate.now().plusDays(g.getIntValue("days")).toString());
            g.put("group_id", "88" + gid);
            g.put("left", new JSONArray());
            games.put(gid, g);
        }
        for (JSONObject m : list(seed, "moments")) {
            m.put("published_time", now - m.getLongValue("ago"));
            JSONArray pics = new JSONArray();
            for (Object url : m.getJSONArray("pics")) pics.add(o("meta_id", id(), "width", 64, "height", 64, "url", url, "sort", pics.size()));
            m.put("pics", pics);
            moments.put(m.getString("moment_id"), m);
        }
        for (JSONObject c : list(seed, "comments")) {
            c.put("published_time", now - c.getLongValue("ago"));
            c.putIfAbsent("one_id", "0");
            comments.put(c.getString("comment_id"), c);
        }
        for (JSONObject n : list(seed, "notices")) { n.put("op_time", now - n.getLongValue("ago")); notices.add(n); }
    }

    // ---- small helpers ----
    static long now() { return System.currentTimeMillis() / 1000; }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static List<JSONObject> list(JSONObject j, String k) {
        List<JSONObject> r = new ArrayList<>();
        JSONArray a = j.getJSONArray(k);
        if (a != null) for (int i = 0; i < a.size(); i++) r.add(a.getJSONObject(i));
        return r;
    }

    static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static boolean end(List<?> all, int page) { return page * PAGE >= all.size(); }

    /** DataPageWrapper: end_flag Boolean. */
    static JSONObject page(List<?> all, int page) { return o("end_flag", end(all, page), "list", slice(all, page)); }

    /** ScriptList/ScriptGameList/ScriptShopList: end_flag Int. */
    static JSONObject pageInt(List<?> all, int page) { return o("end_flag", end(all, page) ? 1 : 0, "list", slice(all, page)); }

    String id() { return String.valueOf(++seq); }

    static String token() { return UUID.randomUUID().toString().replace("-", ""); }

    static String pair(String a, String b) { return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a; }

    static String money(BigDecimal m) { return m.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static BigDecimal dec(String s) {
        try { return new BigDecimal(s.trim()); } catch (RuntimeException e) { return BigDecimal.ZERO; }
    }

    static BackendServer.Fail fail(String msg) { return new BackendServer.Fail(400, msg); }

    boolean friend(String a, String b) { return a != null && b != null && friends.contains(pair(a, b)); }

    /** viewer has put other on the blacklist: other's content is hidden from viewer. */
    boolean blocked(String viewer, String other) { return viewer != null && blacks.containsKey(viewer + "|" + other); }

    boolean isV(JSONObject u) { return u.getLongValue("member_due") > now(); }

    JSONObject user(String uid) {
        JSONObject u = uid == null ? null : users.get(uid);
        if (u == null) throw new BackendServer.Fail(404, "用户不存在");
        return u;
    }

    JSONObject newUser(String phone) {
        String uid = id();
        JSONObject u = o("user_id", uid, "phone", phone, "nick", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "header", base + "files/avatar_default.png", "sex", 0, "desc", "", "birthday", "", "city", "", "emotion", 0,
                "game_f_rate", 100, "member_due", 0L, "hx_pwd", token(), "complete", false, "saved", "0.00");
        users.put(uid, u);
        welcome(uid);
        return u;
    }

    void welcome(String uid) {
        for (Object t : couponTypes.values())
            for (int i = 0; i < ((JSONObject) t).getIntValue("welcome"); i++) grant(uid, (JSONObject) t);
    }

    JSONObject grant(String uid, JSONObject t) {
        long now = now();
        JSONObject c = o("coupon_id", id(), "user_id", uid, "coupon_tid", t.getString("coupon_tid"), "coupon_type", t.getIntValue("coupon_type"),
                "discount", t.getString("discount"), "money", t.getString("money"), "minimum_charge", t.getString("minimum_charge"),
                "title", t.getString("title"), "start_time", now, "end_time", now + t.getIntValue("days") * 86400L,
                "repeat_num", 0, "repeat_status", 0, "used", false);
        coupons.put(c.getString("coupon_id"), c);
        return c;
    }

    JSONObject addAlbum(String uid, String metaId, String url, int w, int h) {
        int sort = 0;
        for (JSONObject a : albumsOf(uid)) sort = Math.max(sort, a.getIntValue("sort"));
        JSONObject a = o("meta_id", metaId, "width", w, "height", h, "url", url, "sort", sort + 1, "user_id", uid);
        albums.put(metaId, a);
        return a;
    }

    List<JSONObject> albumsOf(String uid) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject a : albums.values()) if (uid.equals(a.getString("user_id"))) r.add(a);
        r.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
        return r;
    }

    static JSONObject albumView(JSONObject a) {
        return o("meta_id", a.get("meta_id"), "width", a.get("width"), "height", a.get("height"), "url", a.get("url"), "sort", a.get("sort"));
    }

    int commentNum(String postId) {
        int n = 0;
        for (JSONObject c : comments.values()) if (postId.equals(c.getString("post_id"))) n++;
        return n;
    }

    /** The same keys in camelCase (nested objects too), for the models read by FastJson's smart match. */
    static JSONObject camel(JSONObject j) {
        JSONObject r = new JSONObject(true);
        for (String k : j.keySet())
            r.put(java.util.regex.Pattern.compile("_([a-z])").matcher(k).replaceAll(x -> x.group(1).toUpperCase()), j.get(k) instanceof JSONObject ? camel(j.getJSONObject(k)) : j.get(k));
        return r;
    }

    static JSONObject find(Map<String, JSONObject> m, String id, String missing) {
        JSONObject x = m.get(id);
        if (x == null) throw fail(missing);
        return x;
    }

    int gameNum(String uid) {
        int n = 0;
        for (JSONObject g : games.values()) if (Games.playerIds(g).contains(uid)) n++;
        return n;
    }

    // ---- user views, by model ----
    /** util.User (user_info, Moment.user, user_mod). */
    JSONObject userView(String uid, String viewer) {
        JSONObject u = users.get(uid);
        if (u == null) return null;
        JSONArray albumList = new JSONArray();
        for (JSONObject a : albumsOf(uid)) albumList.add(albumView(a));
        return o("user_id", uid, "nick", u.get("nick"), "header", u.get("header"), "sex", u.getIntValue("sex"), "desc", u.get("desc"),
                "birthday", u.get("birthday"), "city", u.get("city"), "v", isV(u), "game_num", gameNum(uid),
                "game_f_rate", u.getIntValue("game_f_rate"), "phone", u.get("phone"),
                "relation", o("user_relation", friend(viewer, uid) ? 1 : 0), "album_list", albumList, "type", 0,
                "emotion", u.getIntValue("emotion"));
    }

    /** Comment.User: v Boolean. */
    JSONObject brief(String uid) {
        JSONObject u = users.get(uid);
        return u == null ? null : o("user_id", uid, "nick", u.get("nick"), "header", u.get("header"), "v", isV(u));
    }

    /** ui.im.sys.model.UserInfo: v Int. */
    JSONObject newsUser(String uid, String viewer) {
        JSONObject u = users.get(uid);
        return u == null ? null : o("user_id", uid, "nick", u.get("nick"), "header", u.get("header"), "v", isV(u) ? 1 : 0,
                "relation", o("user_relation", friend(viewer, uid) ? 1 : 0));
    }

    /** FriendInfo: v Int. */
    JSONObject friendInfo(String uid, String askInfo) {
        JSONObject u = users.get(uid);
        return o("ask_info", askInfo, "nick", u.get("nick"), "header", u.get("header"), "user_id", uid,
                "sex", u.getIntValue("sex"), "v", isV(u) ? 1 : 0);
    }

    static final String BUCKET = "sk";

    /** The KS3 target the client uploads to: PUT {region}/{bucket}/{file_name}. */
    JSONObject ks3() { return o("ak", "backend-ak", "sk", "backend-sk", "region", base + "ks3", "bucket", BUCKET); }

    /** An upload slot; the matching report_upload_* call finds it by file_name. */
    JSONObject slot(String kind, String uid, String metaId, int w, int h, Object target) {
        String name = kind + "_" + uid + "_" + metaId + ".jpg", url = base + "ks3/" + BUCKET + "/" + name;
        uploads.put(name, o("kind", kind, "user_id", uid, "meta_id", metaId, "width", w, "height", h, "url", url, "target", target, "file_name", name));
        return o("bucket", BUCKET, "file_name", name, "url", url, "meta_id", metaId, "ks_url_pix", url);
    }

    /** The slot a report names, once its file is stored; null when the client reports a failed upload. */
    JSONObject reported(BackendServer.Req r, String kind) {
        JSONObject up = uploads.get(r.s("file_name"));
        if (up == null || !kind.equals(up.getString("kind"))) throw fail("上传记录不存在");
        if (r.i("status") != 1) { uploads.remove(r.s("file_name")); return null; }
        if (!files.containsKey(BUCKET + "/" + r.s("file_name"))) throw fail("文件未上传");
        uploads.remove(r.s("file_name"));
        return up;
    }

    JSONObject share(String title, String desc, String cover, String path) {
        return o("cover", cover, "desc", desc, "title", title, "url", base + "share/" + path, "applet_url", "", "applet_title", "");
    }

    void addNews(String to, String from, int type, String title, String momentId, String commentId) {
        if (to == null || to.equals(from)) return;
        news.add(o("to", to, "from", from, "type", type, "title", title, "op_time", now(), "moment_id", momentId,
                "comment_id", commentId, "read_flag", 0));
    }
}
