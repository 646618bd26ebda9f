// Stand-in backend (not served here): accounts, profile, avatar, app config, people, blacklist and messages.
package backend;

import backend.BackendServer.Api;
import backend.BackendServer.Fail;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.*;

import static backend.Db.o;

final class Accounts {
    private static final Random RND = new SecureRandom();

    private static Db db() { return BackendServer.db; }

    static void register(Map<String, Api> m) {
        m.put("send_sms_code", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw Db.fail("请输入正确的手机号");
            String code = String.format("%06d", RND.nextInt(1_000_000));
            BackendServer.putSms(phone, code);
            System.out.println("[backend] sms code for " + phone + ": " + code);
            return null;
        });
        m.put("phone_login", r -> login(byPhone(r), r));
        m.put("oauth_login", r -> {
            if (r.s("id").isEmpty()) throw Db.fail("授权信息无效");
            String key = r.i("type") + ":" + r.s("id"), uid = db().oauth.get(key);
            if (uid != null && db().users.containsKey(uid)) return login(db().users.get(uid), r);
            String bind = Db.token();
            db().bindTokens.put(bind, key);
            return o("bind_phone_flag", 1, "bind_token", bind, "mod_info_flag", 0, "mod_info_token", "", "token", "", "hx_pwd", "", "user_id", "");
        });
        m.put("bind_phone", r -> {
            String key = db().bindTokens.get(r.s("bind_token"));
            if (key == null) throw Db.fail("绑定信息已失效，请重新登录");
            JSONObject u = byPhone(r);
            db().bindTokens.remove(r.s("bind_token"));
            db().oauth.put(key, u.getString("user_id"));
            return login(u, r);
        });
        m.put("user_info", r -> {
            String uid = r.s("user_id");
            if (uid.isEmpty()) uid = db().modTokens.getOrDefault(r.s("mod_info_token"), r.uid);
            JSONObject u = db().user(uid);
            return o("info", db().userView(uid, r.uid),
                    "share_info", db().share(u.getString("nick") + "的主页", u.getString("desc"), u.getString("header"), "user/" + uid));
        });
        m.put("user_mod", r -> {
            String uid = modUser(r);
            JSONObject u = db().user(uid);
            u.put("nick", r.s("nick"));
            u.put("desc", r.s("desc"));
            u.put("sex", r.i("gender"));
            u.put("city", r.s("area"));
            u.put("birthday", r.s("birthday"));
            u.put("emotion", r.i("emotion"));
            u.put("complete", true);
            String token = uid.equals(r.uid) ? r.token : Db.token();
            db().sessions.put(token, uid);
            JSONObject v = db().userView(uid, uid);
            v.put("token", token);
            v.put("hx_pwd", u.get("hx_pwd"));
            return v;
        });
        m.put("logout", r -> { if (r.token != null) db().sessions.remove(r.token); return null; });
        m.put("logoff", r -> { logoff(r.me()); return null; });
        m.put("upload_header_info", r -> o("info", db().slot("header", modUser(r), db().id(), r.i("width"), r.i("height"), null), "ks3", db().ks3()));
        m.put("report_upload_header", r -> {
            JSONObject up = db().reported(r, "header");
            if (up != null) db().user(up.getString("user_id")).put("header", up.get("url"));
            return null;
        });
        m.put("misalin", r -> o("version", BackendServer.offered));
        m.put("version", r -> {
            if (BackendServer.offered == null) throw Db.fail("当前已经是最新版本");
            return o("info", BackendServer.offered);
        });
        m.put("advice_add", r -> {
            if (r.s("content").isEmpty()) throw Db.fail("请输入反馈内容");
            db().advices.add(o("user_id", r.me(), "content", r.s("content"), "contacts", r.s("contacts"), "time", Db.now()));
            return null;
        });
        m.put("user_search_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            String k = r.s("keywords");
            for (JSONObject u : db().users.values()) {
                String uid = u.getString("user_id");
                if (!db().blocked(r.uid, uid) && (k.isEmpty() || u.getString("nick").contains(k) || uid.equals(k))) out.add(db().userView(uid, r.uid));
            }
            return Db.page(out, r.page());
        });
        m.put("my_user_relation", r -> {
            String me = r.me();
            JSONArray list = new JSONArray();
            for (String id : r.s("user_ids").split(","))
                if (!id.isBlank()) list.add(o("user_id", id.trim(), "user_relation", db().friend(me, id.trim()) ? 1 : 0,
                        "user_black_relation", db().blacks.containsKey(me + "|" + id.trim()) ? 1 : 0));
            return o("list", list);
        });
        m.put("friend_ask", r -> {
            String me = r.me(), to = r.s("user_id");
            db().user(to);
            if (to.equals(me)) throw Db.fail("不能添加自己为好友");
            if (db().friend(me, to)) return o("status", 1);
            if (db().asks.remove(to + "|" + me) != null) { db().friends.add(Db.pair(me, to)); return o("status", 1); }
            if (db().asks.put(me + "|" + to, o("ask_info", "请求添加你为好友", "time", Db.now())) == null)
                db().addNews(to, me, 5, "请求添加你为好友", null, null);
            return o("status", 0);
        });
        m.put("friend_set", r -> {
            String me = r.me(), from = r.s("user_id");
            if (db().asks.remove(from + "|" + me) == null && !db().friend(me, from)) throw Db.fail("好友申请不存在");
            if (r.i("status") == 1) db().friends.add(Db.pair(me, from));
            return o("status", db().friend(me, from) ? 1 : 0);
        });
        m.put("friend_del", r -> { db().friends.remove(Db.pair(r.me(), r.s("user_id"))); return o("status", 0); });
        m.put("my_friend_list", r -> {
            String me = r.me();
            JSONArray list = new JSONArray();
            for (String uid : db().users.keySet()) if (db().friend(me, uid)) list.add(db().friendInfo(uid, null));
            return o("list", list);
        });
        m.put("my_friend_ask_list", r -> {
            String me = r.me();
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONObject> e : db().asks.entrySet()) {
                String[] k = e.getKey().split("\\|");
                if (k[1].equals(me) && db().users.containsKey(k[0])) list.add(0, db().friendInfo(k[0], e.getValue().getString("ask_info")));
            }
            return o("list", list);
        });
        m.put("user_black_list", r -> {
            String me = r.me();
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : db().blacks.entrySet()) {
                String[] k = e.getKey().split("\\|");
                if (k[0].equals(me) && db().users.containsKey(k[1])) out.add(0, db().userView(k[1], me).fluentPut("black_time", e.getValue()));
            }
            return Db.page(out, r.page());
        });
        m.put("user_black_set", r -> {
            String me = r.me(), other = r.s("user_id");
            db().user(other);
            if (r.i("status") == 1) db().blacks.put(me + "|" + other, Db.now());
            else db().blacks.remove(me + "|" + other);
            return o("status", db().blacks.containsKey(me + "|" + other) ? 1 : 0);
        });
        m.put("news_list", r -> {
            String me = r.me();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject n : db().news)
                if (me.equals(n.getString("to")) && db().users.containsKey(n.getString("from")) && !db().blocked(me, n.getString("from"))) mine.add(0, n);
            List<JSONObject> page = Db.slice(mine, r.page()), out = new ArrayList<>();
            for (JSONObject n : page) {
                JSONObject mo = db().moments.get(n.getString("moment_id")), c = db().comments.get(n.getString("comment_id"));
                JSONArray pics = new JSONArray();
                if (mo != null) for (Object p : mo.getJSONArray("pics")) pics.add(Moments.pic((JSONObject) p));
                out.add(o("comment", c == null ? null : o("comment_id", c.get("comment_id"), "content", c.get("content")),
                        "moment", mo == null ? null : o("moment_id", mo.get("moment_id"), "content", mo.get("content"), "pics", pics),
                        "op_time", n.get("op_time"), "read_flag", n.get("read_flag"), "title", n.get("title"), "type", n.get("type"),
                        "user", db().newsUser(n.getString("from"), me)));
                n.put("read_flag", 1);
            }
            return o("end_flag", Db.end(mine, r.page()), "list", out);
        });
        m.put("system_notice_list", r -> {
            List<JSONObject> mine = notices(r.uid), out = new ArrayList<>();
            for (JSONObject n : Db.slice(mine, r.page())) {
                JSONArray readBy = readBy(n);
                out.add(o("op_time", n.get("op_time"), "pg_id", n.get("pg_id"), "read_flag", readBy.contains(r.uid) ? 1 : 0,
                        "redirect_type", n.getIntValue("redirect_type"), "redirect_url", n.get("redirect_url"), "title", n.get("title"), "content", n.get("content")));
                if (r.uid != null && !readBy.contains(r.uid)) readBy.add(r.uid);
            }
            return o("end_flag", Db.end(mine, r.page()), "list", out);
        });
        m.put("unread_news_num", r -> {
            String me = r.me();
            int news = 0, sys = 0;
            for (JSONObject n : db().news)
                if (me.equals(n.getString("to")) && n.getIntValue("read_flag") == 0 && !db().blocked(me, n.getString("from"))) news++;
            for (JSONObject n : notices(me)) if (!readBy(n).contains(me)) sys++;
            return o("num", news + sys, "news_num", news, "notice_num", sys);
        });
    }

    private static JSONArray readBy(JSONObject n) {
        if (!n.containsKey("read_by")) n.put("read_by", new JSONArray());
        return n.getJSONArray("read_by");
    }

    /** Notices for everyone plus the user's own, newest first. */
    private static List<JSONObject> notices(String uid) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject n : db().notices) if (n.get("user_id") == null || n.getString("user_id").equals(uid)) r.add(n);
        r.sort((a, b) -> Long.compare(b.getLongValue("op_time"), a.getLongValue("op_time")));
        return r;
    }

    private static String modUser(BackendServer.Req r) {
        String uid = db().modTokens.get(r.s("mod_info_token"));
        return uid != null ? uid : r.me();
    }

    /** Checks the SMS code for the phone, then finds or creates its user. */
    private static JSONObject byPhone(BackendServer.Req r) {
        String phone = r.s("phone"), code = BackendServer.lastSmsCode(phone);
        if (code == null || !code.equals(r.s("code"))) throw new Fail(1001, "验证码错误");
        BackendServer.putSms(phone, null);
        for (JSONObject u : db().users.values()) if (phone.equals(u.getString("phone"))) return u;
        return db().newUser(phone);
    }

    /** Signs the user in; the device's push token (p_u_token) is kept for the user. */
    private static JSONObject login(JSONObject u, BackendServer.Req r) {
        String uid = u.getString("user_id"), token = Db.token(), mod = "";
        db().sessions.put(token, uid);
        db().pushTokens.put(uid, r.s("p_u_token"));
        boolean complete = u.getBooleanValue("complete");
        if (!complete) db().modTokens.put(mod = Db.token(), uid);
        return o("mod_info_flag", complete ? 0 : 1, "mod_info_token", mod, "token", token, "hx_pwd", u.get("hx_pwd"),
                "user_id", uid, "bind_phone_flag", 0, "bind_token", "");
    }

    /** Drops the account; what it left elsewhere is no longer shown, as every view skips users that are gone. */
    private static void logoff(String me) {
        for (JSONObject g : db().games.values()) if (!Games.started(g)) Games.removePlayer(g, me);
        db().users.remove(me);
        for (Map<String, String> m : List.of(db().sessions, db().modTokens, db().oauth)) m.values().removeIf(me::equals);
    }
}
