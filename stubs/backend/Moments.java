// Stand-in backend (not served here): moments, comments, likes, banners and albums.
package backend;

import backend.BackendServer.Api;
import backend.BackendServer.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;
import java.util.function.Predicate;

import static backend.Db.o;

/**
 * Registers named request handlers into the given map; each handler reads the request, reads or
 * changes the shared in-memory Db and returns a JSON answer. A picture is added in two calls:
 * moment_add or album_add first hands out upload slots, and report_upload_meta or
 * report_upload_album then attaches the reported upload to its moment or album. Likes are stored
 * as "user|type|id" strings and counted by their suffix. Feeds keep moments whose author passes
 * the filter, is not blocked and still exists, sort them newest first and return one page.
 */
final class Moments {
    private static Db db() { return BackendServer.db; }

    static void register(Map<String, Api> m) {
        m.put("moment_add", r -> {
            String me = r.me();
            JSONObject b = body(r);
            JSONArray req = b.getJSONArray("pics") == null ? new JSONArray() : b.getJSONArray("pics");
            if (b.getString("content") == null || b.getString("content").isBlank()) { if (req.isEmpty()) throw Db.fail("请输入内容"); }
            String id = db().id();
            JSONObject mo = o("moment_id", id, "user_id", me, "content", b.getString("content"), "position", b.getString("position"),
                    "latitude", b.getString("latitude"), "longitude", b.getString("longitude"), "city_id", b.getString("city_id"),
                    "area_id", b.getString("area_id"), "published_time", Db.now(), "type", 1, "pics", new JSONArray());
            db().moments.put(id, mo);
            return o("moment", view(mo, me), "upload", o("ks3", db().ks3(), "pics", slots(req, "moment", me, id)));
        });
        m.put("report_upload_meta", r -> {
            JSONObject up = db().reported(r, "moment"), mo = up == null ? null : db().moments.get(up.getString("target"));
            if (mo != null) {
                mo.getJSONArray("pics").add(o("meta_id", up.get("meta_id"), "width", up.get("width"), "height", up.get("height"),
                        "url", up.get("url"), "sort", up.get("sort")));
                mo.getJSONArray("pics").sort(Comparator.comparingInt(p -> ((JSONObject) p).getIntValue("sort")));
            }
            return null;
        });
        m.put("moment_info", r -> o("info", view(moment(r, r.s("moment_id")), r.uid)));
        m.put("moment_del", r -> {
            JSONObject mo = moment(r, r.s("moment_id"));
            if (!mo.getString("user_id").equals(r.me())) throw Db.fail("只能删除自己的动态");
            String id = mo.getString("moment_id");
            db().moments.remove(id);
            db().comments.values().removeIf(c -> id.equals(c.getString("post_id")));
            db().news.removeIf(n -> id.equals(n.getString("moment_id")));
            return null;
        });
        m.put("rec_feed_list", r -> feed(r, x -> true));
        m.put("friends_feed_list", r -> { String me = r.me(); return feed(r, x -> me.equals(x) || db().friend(me, x)); });
        m.put("my_moment_list", r -> { String me = r.me(); return feed(r, me::equals); });
        m.put("user_moment_list", r -> feed(r, r.s("user_id")::equals));
        m.put("banner_list", r -> {
            JSONArray list = new JSONArray();
            for (Object o : db().banners) {
                JSONObject b = (JSONObject) o;
                if (b.getString("city_id") == null || b.getString("city_id").equals(r.s("city_id")))
                    list.add(o("name", b.get("name"), "pg_id", b.get("pg_id"), "pic_url", b.get("pic_url"), "redirect_type", b.get("redirect_type"), "url", b.get("url")));
            }
            return o("list", list);
        });
        m.put("comment_list_one", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db().comments.values())
                if (c.getString("post_id").equals(r.s("post_id")) && "0".equals(c.getString("one_id")) && !db().blocked(r.uid, c.getString("user_id")))
                    out.add(0, comment(c, r.uid));
            return Db.page(out, r.page());
        });
        m.put("comment_add", r -> {
            String me = r.me(), post = r.s("post_id"), one = r.s("comment_one_id"), reply = r.s("reply_comment_id");
            if (r.s("content").isEmpty()) throw Db.fail("请输入评论内容");
            JSONObject mo = db().moments.get(post);
            if (mo == null && !db().scripts.containsKey(post) && !db().shops.containsKey(post)) throw Db.fail("内容不存在");
            boolean top = one.isEmpty() || "0".equals(one);
            JSONObject parent = top ? null : db().comments.get(one), target = reply.isEmpty() || "0".equals(reply) ? parent : db().comments.get(reply);
            if (!top && (parent == null || target == null)) throw Db.fail("评论不存在");
            String id = db().id(), replyUid = top || target == parent ? null : target.getString("user_id");
            JSONObject c = o("comment_id", id, "post_id", post, "user_id", me, "content", r.s("content"), "one_id", top ? "0" : one,
                    "reply_uid", replyUid, "published_time", Db.now());
            db().comments.put(id, c);
            String momentId = mo == null ? null : post;
            if (top && mo != null) db().addNews(mo.getString("user_id"), me, 3, "评论了你的动态", momentId, id);
            if (!top) db().addNews(target.getString("user_id"), me, 4, "回复了你的评论", momentId, id);
            return o("info", comment(c, me));
        });
        m.put("comment_del", r -> {
            JSONObject c = db().comments.get(r.s("comment_id"));
            if (c == null) throw Db.fail("评论不存在");
            if (!c.getString("user_id").equals(r.me())) throw Db.fail("只能删除自己的评论");
            String id = c.getString("comment_id");
            db().comments.remove(id);
            db().comments.values().removeIf(x -> id.equals(x.getString("one_id")));
            db().news.removeIf(n -> id.equals(n.getString("comment_id")));
            return null;
        });
        m.put("set_like", r -> {
            String me = r.me(), id = r.s("post_id");
            int type = r.i("post_type");
            JSONObject post = type == 1 ? db().moments.get(id) : type == 2 ? db().comments.get(id) : null;
            if (post == null) throw Db.fail("内容不存在");
            String key = me + "|" + type + "|" + id;
            if (r.i("status") == 1) {
                if (db().likes.add(key)) {
                    String momentId = type == 1 ? id : db().moments.containsKey(post.getString("post_id")) ? post.getString("post_id") : null;
                    db().addNews(post.getString("user_id"), me, type, type == 1 ? "赞了你的动态" : "赞了你的评论", momentId, type == 2 ? id : null);
                }
            } else db().likes.remove(key);
            return null;
        });
        m.put("album_add", r -> o("upload", o("ks3", db().ks3(), "pics", slots(body(r).getJSONArray("pics"), "album", r.me(), null))));
        m.put("album_change", r -> {
            JSONObject old = album(r.me(), r.s("meta_id"));
            JSONObject info = db().slot("album", r.uid, db().id(), r.i("width"), r.i("height"), old.getString("meta_id"));
            return o("ks3", db().ks3(), "pic", o("info", info, "sort", old.getIntValue("sort")));
        });
        m.put("report_upload_album", r -> {
            JSONObject up = db().reported(r, "album");
            if (up == null) return null;
            String uid = up.getString("user_id"), replaced = up.getString("target");
            JSONObject a = db().addAlbum(uid, up.getString("meta_id"), up.getString("url"), up.getIntValue("width"), up.getIntValue("height"));
            JSONObject old = replaced == null ? null : db().albums.remove(replaced);
            if (old != null) a.put("sort", old.get("sort"));
            return null;
        });
        m.put("album_set_multi", r -> {
            String me = r.me();
            JSONObject b = body(r);
            JSONArray sorts = b.getJSONArray("sorts"), dels = b.getJSONArray("dels");
            if (sorts != null) for (int i = 0; i < sorts.size(); i++)
                album(me, sorts.getJSONObject(i).getString("meta_id")).put("sort", sorts.getJSONObject(i).getIntValue("sort"));
            if (dels != null) for (Object id : dels) db().albums.remove(album(me, String.valueOf(id)).getString("meta_id"));
            return null;
        });
        m.put("my_album_list", r -> albums(r.me(), r.page()));
        m.put("user_album_list", r -> db().blocked(r.uid, r.s("user_id")) ? Db.page(List.of(), 1) : albums(r.s("user_id"), r.page()));
    }

    private static JSONObject body(Req r) {
        if (r.body == null) throw Db.fail("请求体不是JSON");
        return r.body;
    }

    private static JSONArray slots(JSONArray req, String kind, String me, String target) {
        JSONArray out = new JSONArray();
        if (req != null) for (int i = 0; i < req.size(); i++) {
            JSONObject p = req.getJSONObject(i);
            JSONObject info = db().slot(kind, me, db().id(), p.getIntValue("width"), p.getIntValue("height"), target);
            db().uploads.get(info.getString("file_name")).put("sort", p.getIntValue("sort"));
            out.add(o("sort", p.getIntValue("sort"), "info", info));
        }
        return out;
    }

    private static JSONObject albums(String uid, int page) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : db().albumsOf(uid)) out.add(Db.albumView(a));
        return Db.page(out, page);
    }

    private static JSONObject album(String me, String metaId) {
        JSONObject a = db().albums.get(metaId);
        if (a == null || !me.equals(a.getString("user_id"))) throw Db.fail("相册图片不存在");
        return a;
    }

    private static JSONObject moment(Req r, String id) {
        JSONObject mo = db().moments.get(id);
        if (mo == null || db().blocked(r.uid, mo.getString("user_id")) || !db().users.containsKey(mo.getString("user_id"))) throw Db.fail("动态不存在");
        return mo;
    }

    private static JSONObject feed(Req r, Predicate<String> author) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject mo : db().moments.values()) {
            String uid = mo.getString("user_id");
            if (author.test(uid) && !db().blocked(r.uid, uid) && db().users.containsKey(uid)) all.add(mo);
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("published_time"), a.getLongValue("published_time")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject mo : Db.slice(all, r.page())) out.add(view(mo, r.uid));
        return o("end_flag", Db.end(all, r.page()), "list", out);
    }

    /** PicInfo. */
    static JSONObject pic(JSONObject p) { return o("height", p.get("height"), "width", p.get("width"), "meta_id", p.get("meta_id"), "url", p.get("url")); }

    static int likes(int type, String id) {
        int n = 0;
        for (String k : db().likes) if (k.endsWith("|" + type + "|" + id)) n++;
        return n;
    }

    /** Moment. */
    static JSONObject view(JSONObject mo, String viewer) {
        String id = mo.getString("moment_id"), uid = mo.getString("user_id");
        JSONArray pics = new JSONArray();
        for (Object p : mo.getJSONArray("pics")) pics.add(Db.albumView((JSONObject) p));
        JSONObject u = db().users.get(uid);
        String cover = pics.isEmpty() ? u.getString("header") : pics.getJSONObject(0).getString("url");
        return o("content", mo.get("content"), "moment_id", id, "published_time", mo.get("published_time"), "position", mo.get("position"),
                "count", o("comment_num", db().commentNum(id), "like_num", likes(1, id)), "pics", pics,
                "relation", o("is_like", db().likes.contains(viewer + "|1|" + id)), "user", db().userView(uid, viewer),
                "type", mo.getIntValue("type"), "share_info", db().share(u.getString("nick") + "的动态", mo.getString("content"), cover, "moment/" + id),
                "game", mo.getIntValue("type") == 2 ? Games.momentGame(mo.getString("game_id")) : null);
    }

    /** Comment: a first-level one carries its replies in child_list. */
    static JSONObject comment(JSONObject c, String viewer) {
        String id = c.getString("comment_id");
        JSONArray children = null;
        if ("0".equals(c.getString("one_id"))) {
            children = new JSONArray();
            for (JSONObject x : db().comments.values())
                if (id.equals(x.getString("one_id")) && !db().blocked(viewer, x.getString("user_id"))) children.add(comment(x, viewer));
        }
        return o("comment_id", id, "content", c.get("content"), "count", o("comment_num", children == null ? 0 : children.size(), "like_num", likes(2, id)),
                "is_del", 0, "published_time", c.get("published_time"), "relation", o("is_like", db().likes.contains(viewer + "|2|" + id)),
                "user", db().brief(c.getString("user_id")), "child_list", children,
                "reply_user", c.get("reply_uid") == null ? null : db().brief(c.getString("reply_uid")));
    }
}
