// Stand-in backend (not served here): catalogue (scripts, shops, city), games, orders, coupons and membership.
package backend;

import backend.BackendServer.Api;
import backend.BackendServer.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.*;
import java.util.*;
import java.util.function.Predicate;

import static backend.Db.o;

final class Games {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static Db db() { return BackendServer.db; }

    static void register(Map<String, Api> m) {
        m.put("city_area_subway", r -> {
            JSONObject c = db().city;
            boolean hit = c.getJSONArray("codes").contains(r.s("city_id"));
            return o("business_district", hit ? c.get("business_district") : new JSONArray(), "subway_station", hit ? c.get("subway_station") : new JSONArray());
        });
        m.put("script_topic_list", r -> o("list", db().topics));
        m.put("script_search_list", r -> {
            String k = r.s("keywords"), topic = r.s("topic_id");
            int num = r.i("num");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : db().scripts.values())
                if ((k.isEmpty() || s.getString("name").contains(k)) && (topic.isEmpty() || "0".equals(topic) || s.getJSONArray("topics").stream().anyMatch(t -> String.valueOf(t).equals(topic)))
                        && (num == 0 || s.getIntValue("male_num") + s.getIntValue("female_num") == num)) out.add(script(s));
            return Db.pageInt(out, r.page());
        });
        m.put("script_info", r -> {
            JSONObject s = scriptOf(r.s("script_id"));
            String id = s.getString("script_id");
            return o("script", script(s), "game_list", Db.slice(items(openBy("script_id", id)), 1),
                    "share_info", db().share(s.getString("name"), s.getString("desc"), cover(s), "script/" + id));
        });
        m.put("script_game_list", r -> Db.pageInt(items(openBy("script_id", r.s("script_id"))), r.page()));
        m.put("shop_game_list", r -> Db.pageInt(items(openBy("shop_id", r.s("shop_id"))), r.page()));
        m.put("shop_script_list", r -> Db.pageInt(scriptsAt(shopOf(r.s("shop_id"))), r.page()));
        m.put("room_time_list", r -> o("list", roomTimes(shopOf(r.s("shop_id")), 0, 0)));
        m.put("script_shop_list", r -> {
            String script = r.s("script_id"), k = r.s("keywords");
            List<JSONObject> shops = new ArrayList<>();
            for (JSONObject sh : db().shops.values()) {
                if (!script.isEmpty() && !sh.getJSONArray("scripts").contains(script)) continue;
                if (!k.isEmpty() && !sh.getString("full_name").contains(k)) continue;
                if (!where(sh, r)) continue;
                JSONArray rooms = roomTimes(sh, r.l("start_time"), r.l("end_time"));
                if (r.l("start_time") > 0 && rooms.isEmpty()) continue;
                JSONObject v = shopCard(sh);
                v.put("room_time_list", rooms);
                shops.add(v);
            }
            double lat = r.d("latitude"), lng = r.d("longitude");
            Comparator<JSONObject> c = r.i("sort_type") == 2 ? Comparator.comparing(v -> Db.dec(v.getString("average_price")))
                    : r.i("sort_type") == 0 && !Double.isNaN(lat + lng) ? Comparator.comparingDouble(v -> km(v, lat, lng))
                    : Comparator.comparingDouble(v -> -v.getDoubleValue("score"));
            shops.sort(c);
            return Db.pageInt(shops, r.page());
        });
        m.put("shop_search_list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sh : db().shops.values())
                if (sh.getString("full_name").contains(r.s("keywords"))) {
                    JSONObject v = shopCard(sh);
                    v.remove("phone");
                    v.remove("score");
                    v.put("count", o("gaming_num", openBy("shop_id", sh.getString("shop_id")).size()));
                    out.add(v);
                }
            return Db.page(out, r.page());
        });
        m.put("shop_info", r -> {
            JSONObject sh = shopOf(r.s("shop_id"));
            String id = sh.getString("shop_id");
            List<JSONObject> games = items(openBy("shop_id", id)), scripts = scriptsAt(sh);
            JSONObject v = shopCard(sh);
            v.putAll(o("business_day_of_week", List.of("1", "2", "3", "4", "5", "6", "7"), "business_start_time", sh.get("open"), "business_end_time", sh.get("close"),
                    "business_status", openNow(sh) ? 1 : 0, "tags", sh.get("tags"),
                    "count", o("comment_num", db().commentNum(id), "script_num", scripts.size(), "gaming_num", games.size())));
            return o("shop", v, "share_info", db().share(sh.getString("full_name"), sh.getString("address"), cover(sh), "shop/" + id),
                    "game_list", Db.slice(games, 1), "script_list", Db.slice(scripts, 1));
        });
        m.put("game_list", r -> {
            long start = r.l("start_time"), end = r.l("end_time");
            int f = Math.min(5, r.i("female_type")), ma = Math.min(5, r.i("male_type"));
            List<JSONObject> games = open(g -> {
                long t = startAt(g);
                int[] need = need(g);
                boolean seats = g.getIntValue("reversal_status") == 1 ? need[0] + need[1] >= f + ma : need[0] >= f && need[1] >= ma;
                return (start <= 0 || t >= start) && (end <= 0 || t <= end) && seats && where(db().shops.get(g.getString("shop_id")), r);
            });
            Comparator<JSONObject> c = r.i("sort_type") == 1 ? Comparator.comparingDouble(g -> -db().scripts.get(g.getString("script_id")).getDoubleValue("score"))
                    : r.i("sort_type") == 2 ? Comparator.comparing(g -> Db.dec(slot(g).getString("price")))
                    : Comparator.comparingLong(Games::startAt);
            games.sort(c);
            return o("endFlag", Db.end(games, r.page()) ? 1 : 0, "list", items(Db.slice(games, r.page())));
        });
        m.put("game_add", r -> {
            String me = r.me();
            JSONObject s = scriptOf(r.s("script_id"));
            if (r.s("shop_id").isEmpty() || r.s("sat_id").isEmpty()) throw Db.fail("请选择场馆和场次");
            JSONObject sh = shopOf(r.s("shop_id"));
            if (!sh.getJSONArray("scripts").contains(s.getString("script_id"))) throw Db.fail("该场馆没有这个剧本");
            String id = db().id();
            JSONObject g = o("game_id", id, "group_id", "88" + id, "script_id", s.getString("script_id"), "shop_id", sh.getString("shop_id"),
                    "date", r.s("date"), "sat_id", r.s("sat_id"), "reversal_status", r.i("reversal_status") == 1 ? 1 : 0,
                    "title", r.s("title").isEmpty() ? s.getString("name") : r.s("title"), "players", new JSONArray(), "left", new JSONArray());
            JSONObject slot = slot(g);
            try { LocalDate.parse(r.s("date")); } catch (DateTimeException e) { throw Db.fail("日期格式错误"); }
            if (slot == null) throw Db.fail("场次不存在");
            if (booked(sh.getString("shop_id"), r.s("date"), r.s("sat_id")) || startAt(g) <= Db.now()) throw Db.fail("该场次已满");
            JSONObject u = db().user(me);
            g.getJSONArray("players").add(o("user_id", me, "sex", u.getIntValue("sex") == 2 ? 2 : 1, "game_cover", u.get("game_cover")));
            db().games.put(id, g);
            String mid = db().id();
            db().moments.put(mid, o("moment_id", mid, "user_id", me, "content", g.get("title"), "position", sh.get("full_name"),
                    "published_time", Db.now(), "type", 2, "game_id", id, "pics", new JSONArray()));
            return o("info", o("game_id", id));
        });
        m.put("game_info", r -> {
            JSONObject g = gameOf(r.s("game_id")), it = price(g, item(g)).fluentPut("status", status(g));
            return o("game", it, "share_info", share(g), "relation", o("user_game_relation", playerIds(g).contains(r.uid) ? 1 : 0),
                    "script", it.get("script"), "shop", it.get("shop"));
        });
        m.put("game_card_group", r -> {
            JSONObject g = null;
            for (JSONObject x : db().games.values()) if (x.getString("group_id").equals(r.s("group_id"))) g = x;
            if (g == null) throw Db.fail("群聊对应的车不存在");
            JSONObject it = item(g);
            return o("game", it, "script", it.get("script"), "shop", it.get("shop"), "share_info", share(g));
        });
        m.put("my_game_list", r -> {
            String me = r.me();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject g : db().games.values()) if (playerIds(g).contains(me) || g.getJSONArray("left").contains(me)) mine.add(g);
            mine.sort((a, b) -> Long.compare(startAt(b), startAt(a)));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : Db.slice(mine, r.page())) {
                boolean in = playerIds(g).contains(me);
                String info = !in ? "已取消" : switch (status(g)) { case 2 -> "已满员"; case 3 -> "进行中"; case -2 -> "已结束"; default -> "待发车"; };
                out.add(item(g).fluentPut("relation", o("user_game_relation", in ? 1 : 0, "user_game_relation_info", info)));
            }
            return o("end_flag", Db.end(mine, r.page()), "list", out);
        });
        m.put("game_order_prepare_info", r -> {
            String me = r.me();
            JSONObject g = joinable(r.s("game_id"), me, 0), u = db().user(me), it = price(g, item(g));
            return o("coupon_rec", best(me, Db.dec(slot(g).getString("price"))), "game", it,
                    "member", o("coupon_info", memberCouponInfo(), "member_info", db().member), "script", it.get("script"),
                    "user", o("phone", u.get("phone"), "sex", u.getIntValue("sex"), "v", db().isV(u)), "game_user", o("game_cover", u.get("game_cover")));
        });
        m.put("coupon_list", r -> {
            String me = r.me();
            BigDecimal p = Db.dec(r.s("order_price"));
            JSONArray ok = new JSONArray(), no = new JSONArray();
            for (JSONObject c : db().coupons.values())
                if (me.equals(c.getString("user_id")) && !c.getBooleanValue("used")) (usable(c, me, p) ? ok : no).add(coupon(c));
            return o("available_list", ok, "unavailable_list", no);
        });
        m.put("my_max_coupon_money", r -> {
            JSONObject sh = shopOf(r.s("shop_id")), slot = slot(sh, r.s("sat_id"));
            if (slot == null) throw Db.fail("场次不存在");
            return o("max_coupon_money", best(r.me(), Db.dec(slot.getString("price"))).get("max_coupon_money"));
        });
        m.put("game_pay_info", r -> {
            String me = r.me();
            JSONObject u = db().user(me);
            int sex = r.i("check_sex") == 1 || r.i("check_sex") == 2 ? r.i("check_sex") : u.getIntValue("sex") == 2 ? 2 : 1;
            JSONObject g = joinable(r.s("game_id"), me, sex);
            BigDecimal p = Db.dec(slot(g).getString("price")), off = BigDecimal.ZERO;
            List<String> ids = new ArrayList<>();
            for (String id : r.s("use_coupon_ids").split(",")) {
                if (id.isBlank()) continue;
                JSONObject c = db().coupons.get(id.trim());
                if (c == null || !usable(c, me, p) || ids.contains(id.trim())) throw Db.fail("优惠券不可用");
                ids.add(id.trim());
                off = off.add(value(c, p.subtract(off)));
            }
            boolean member = r.i("member_flag") == 1 && !db().isV(u);
            BigDecimal need = member ? p.subtract(off).subtract(p.multiply(BigDecimal.ONE.subtract(pct(memberCoupon().getString("discount"))))) : p.subtract(off);
            need = need.max(BigDecimal.ZERO).setScale(4, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP);
            BigDecimal total = member ? need.add(Db.dec(db().member.getString("month_member_price"))) : need;
            JSONObject cover = db().albums.get(r.s("game_cover_id"));
            return pay(o("kind", "game", "user_id", me, "game_id", g.get("game_id"), "sex", sex, "coupon_ids", ids, "member", member,
                    "days", db().member.getIntValue("month_member_time"), "game_cover", cover != null && me.equals(cover.getString("user_id")) ? cover.get("url") : null,
                    "save", p.subtract(need)), total, r.i("pay_type"));
        });
        m.put("game_pay_confirm", r -> confirm(r, "game"));
        m.put("game_order_cancel_info", r -> {
            String me = r.me();
            JSONObject g = gameOf(r.s("game_id"));
            if (!playerIds(g).contains(me)) throw Db.fail("你不在这辆车上");
            BigDecimal paid = BigDecimal.ZERO;
            for (JSONObject o : orders(me, g)) paid = paid.add(o.getBigDecimal("amount"));
            return o("info", started(g) ? "已发车，无法取消" : paid.signum() > 0 ? "取消后，已支付的¥" + Db.money(paid) + "将原路退回" : "确定要取消预约吗？");
        });
        m.put("game_order_cancel", r -> {
            String me = r.me();
            JSONObject g = gameOf(r.s("game_id"));
            if (!playerIds(g).contains(me)) throw Db.fail("你不在这辆车上");
            if (started(g)) throw Db.fail("已发车，无法取消");
            removePlayer(g, me);
            BackendServer.im("groupNotice", g.getString("group_id"), "2", me, db().user(me).getString("nick"), "{1} 跳车了");
            for (JSONObject o : orders(me, g)) {
                o.put("refunded", true);
                for (Object id : o.getJSONArray("coupon_ids")) db().coupons.get(String.valueOf(id)).put("used", false);
            }
            return o("result", 1);
        });
        m.put("member_info", r -> {
            String me = r.me();
            JSONObject u = db().user(me);
            long due = Long.MAX_VALUE;
            int n = 0;
            for (JSONObject c : db().coupons.values())
                if (usable(c, me, null)) { n++; due = Math.min(due, c.getLongValue("end_time")); }
            boolean v = db().isV(u);
            return o("userInfo", o("availableCouponDueDate", n == 0 ? 0 : due, "saveTotalMoney", Db.money(Db.dec(u.getString("saved"))),
                            "userNextDeliveryCouponDueDate", v ? u.getLongValue("delivered") + 30 * 86400L : 0, "userMemberDueDate", v ? u.getLongValue("member_due") : 0,
                            "availableCouponNum", n),
                    "memberInfo", Db.camel(db().member), "couponInfo", Db.camel(memberCouponInfo()));
        });
        m.put("member_pay_info", r -> {
            boolean year = r.i("member_type") == 3;
            if (!year && r.i("member_type") != 2) throw Db.fail("会员类型错误");
            JSONObject mem = db().member;
            return pay(o("kind", "member", "user_id", r.me(), "member", true, "coupon_ids", new JSONArray(), "save", BigDecimal.ZERO,
                    "days", mem.getIntValue(year ? "year_member_time" : "month_member_time")), Db.dec(mem.getString(year ? "year_member_price" : "month_member_price")), r.i("pay_type"));
        });
        m.put("member_pay_confirm", r -> confirm(r, "member"));
    }

    // ---- orders ----
    private static JSONObject pay(JSONObject order, BigDecimal amount, int payType) {
        String id = "SK" + db().id();
        order.putAll(o("order_id", id, "amount", amount.setScale(2, RoundingMode.HALF_UP), "paid", amount.signum() <= 0, "done", false));
        db().orders.put(id, order);
        boolean wx = payType == 1, due = amount.signum() > 0;
        return o("order_id", id, "pay_type", wx ? 1 : 2, "alipay_info", due && !wx ? id : null,
                "wxpay_info", due && wx ? o("appid", "backend-wx", "partnerid", "backend", "prepayid", id, "package", "Sign=WXPay",
                        "noncestr", Db.token(), "timestamp", String.valueOf(Db.now()), "sign", Db.token()) : null);
    }

    private static Object confirm(Req r, String kind) {
        String me = r.me();
        JSONObject o = db().orders.get(r.s("order_id"));
        if (o == null || !kind.equals(o.getString("kind")) || !o.getString("user_id").equals(me)) throw Db.fail("订单不存在");
        if (!o.getBooleanValue("paid")) return o("result", 0);
        if (!o.getBooleanValue("done")) {
            JSONObject u = db().user(me);
            if ("game".equals(kind)) {
                JSONObject g = joinable(o.getString("game_id"), me, o.getIntValue("sex")), player = null;
                for (Object p : g.getJSONArray("players")) if (me.equals(((JSONObject) p).getString("user_id"))) player = (JSONObject) p;
                if (player == null) g.getJSONArray("players").add(player = o("user_id", me));
                player.put("sex", o.get("sex"));
                if (o.get("game_cover") != null) { player.put("game_cover", o.get("game_cover")); u.put("game_cover", o.get("game_cover")); }
                g.getJSONArray("left").remove(me);
                BackendServer.im("groupNotice", g.getString("group_id"), "1", me, u.getString("nick"), "{1} 上车了");
                notice(me, "上车成功", "你已加入「" + g.getString("title") + "」，快去群聊和车友打个招呼吧", 6, g.getString("group_id"));
            }
            for (Object id : o.getJSONArray("coupon_ids")) db().coupons.get(String.valueOf(id)).put("used", true);
            u.put("saved", Db.money(Db.dec(u.getString("saved")).add(o.getBigDecimal("save"))));
            if (o.getBooleanValue("member")) {
                u.put("member_due", Math.max(Db.now(), u.getLongValue("member_due")) + o.getIntValue("days") * 86400L);
                u.put("delivered", Db.now());
                for (int i = 0; i < db().member.getIntValue("coupon_num"); i++) db().grant(me, memberCoupon());
                notice(me, "会员开通成功", "会员有效期已延长" + o.getIntValue("days") + "天", 4, null);
            }
            o.put("done", true);
        }
        return o("result", 1);
    }

    static void notice(String uid, String title, String content, int type, String pgId) {
        db().notices.add(o("user_id", uid, "title", title, "content", content, "redirect_type", type, "pg_id", pgId, "redirect_url", null, "op_time", Db.now()));
    }

    /** uid's confirmed orders for game g. */
    private static List<JSONObject> orders(String uid, JSONObject g) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : db().orders.values())
            if (uid.equals(o.getString("user_id")) && g.get("game_id").equals(o.get("game_id")) && o.getBooleanValue("done") && !o.getBooleanValue("refunded")) r.add(o);
        return r;
    }

    private static JSONObject memberCoupon() { return db().couponTypes.getJSONObject(db().member.getString("coupon_tid")); }

    /** What a membership gives: coupon_num coupons of its coupon type. */
    private static JSONObject memberCouponInfo() {
        JSONObject t = memberCoupon();
        return o("coupon_num", db().member.get("coupon_num"), "coupon_tid", t.get("coupon_tid"), "coupon_time", t.get("days"),
                "coupon_type", t.get("coupon_type"), "discount", t.get("discount"), "money", t.get("money"), "title", t.get("title"));
    }

    /** A percent string ("90") as the fraction paid (0.9). */
    private static BigDecimal pct(String s) { return Db.dec(s).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP); }

    private static BigDecimal value(JSONObject c, BigDecimal price) {
        BigDecimal v = c.getIntValue("coupon_type") == 1 ? price.multiply(BigDecimal.ONE.subtract(pct(c.getString("discount")))) : Db.dec(c.getString("money"));
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Unused, in date, and the price (when given) reaches its minimum charge. */
    private static boolean usable(JSONObject c, String uid, BigDecimal price) {
        long now = Db.now();
        return uid.equals(c.getString("user_id")) && !c.getBooleanValue("used") && c.getLongValue("start_time") <= now && c.getLongValue("end_time") > now
                && (price == null || price.compareTo(Db.dec(c.getString("minimum_charge"))) >= 0);
    }

    /** The single coupon worth most on this price. */
    private static JSONObject best(String uid, BigDecimal price) {
        JSONObject top = null;
        for (JSONObject c : db().coupons.values())
            if (usable(c, uid, price) && (top == null || value(c, price).compareTo(value(top, price)) > 0)) top = c;
        return o("coupon_id_list", top == null ? List.of() : List.of(top.getString("coupon_id")),
                "max_coupon_money", Db.money(top == null ? BigDecimal.ZERO : value(top, price).min(price)));
    }

    private static JSONObject coupon(JSONObject c) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(c));
        v.remove("user_id");
        v.remove("used");
        return v;
    }

    // ---- games ----
    static List<String> playerIds(JSONObject g) {
        List<String> r = new ArrayList<>();
        for (Object p : g.getJSONArray("players")) r.add(((JSONObject) p).getString("user_id"));
        return r;
    }

    static void removePlayer(JSONObject g, String uid) {
        if (g.getJSONArray("players").removeIf(p -> uid.equals(((JSONObject) p).getString("user_id")))) g.getJSONArray("left").add(uid);
    }

    static JSONObject slot(JSONObject shop, String satId) {
        for (Object s : shop.getJSONArray("slots")) if (((JSONObject) s).getString("sat_id").equals(satId)) return (JSONObject) s;
        return null;
    }

    private static JSONObject slot(JSONObject g) { return slot(db().shops.get(g.getString("shop_id")), g.getString("sat_id")); }

    static long startAt(JSONObject g) { return at(g.getString("date"), slot(g).getString("time")); }

    private static long at(String date, String time) { return LocalDateTime.parse(date + "T" + time).atZone(ZoneId.systemDefault()).toEpochSecond(); }

    static boolean started(JSONObject g) { return startAt(g) <= Db.now(); }

    private static boolean booked(String shopId, String date, String satId) {
        for (JSONObject g : db().games.values())
            if (shopId.equals(g.getString("shop_id")) && date.equals(g.getString("date")) && satId.equals(g.getString("sat_id")) && !playerIds(g).isEmpty()) return true;
        return false;
    }

    /** Seats still open: {female, male}. A game that allows cross-gender roles shares them. */
    static int[] need(JSONObject g) {
        JSONObject s = db().scripts.get(g.getString("script_id"));
        int f = 0, m = 0;
        for (Object p : g.getJSONArray("players")) if (((JSONObject) p).getIntValue("sex") == 2) f++; else m++;
        int nf = Math.max(0, s.getIntValue("female_num") - f), nm = Math.max(0, s.getIntValue("male_num") - m);
        if (g.getIntValue("reversal_status") == 1) {
            int left = Math.max(0, s.getIntValue("female_num") + s.getIntValue("male_num") - f - m);
            nf = Math.min(nf, left);
            nm = left - nf;
        }
        return new int[]{nf, nm};
    }

    static int status(JSONObject g) {
        if (playerIds(g).isEmpty()) return -1;
        if (started(g)) return Db.now() > startAt(g) + db().scripts.get(g.getString("script_id")).getIntValue("need_duration") * 3600L ? -2 : 3;
        int[] n = need(g);
        return n[0] + n[1] == 0 ? 2 : 1;
    }

    /** The game, if uid may take a seat of that sex (0: any open seat); a player already in passes. */
    private static JSONObject joinable(String gameId, String uid, int sex) {
        JSONObject g = gameOf(gameId);
        if (playerIds(g).contains(uid)) return g;
        if (status(g) == -1) throw Db.fail("该车已取消");
        if (started(g)) throw Db.fail("该车已发车");
        int[] n = need(g);
        if (n[0] + n[1] == 0) throw Db.fail("该车已满员");
        if (sex != 0 && g.getIntValue("reversal_status") != 1 && n[sex == 2 ? 0 : 1] == 0) throw Db.fail(sex == 2 ? "女生位已满" : "男生位已满");
        return g;
    }

    private static List<JSONObject> open(Predicate<JSONObject> p) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject g : db().games.values()) if (!playerIds(g).isEmpty() && !started(g) && p.test(g)) r.add(g);
        return r;
    }

    private static List<JSONObject> openBy(String key, String id) { return open(g -> id.equals(g.getString(key))); }

    private static JSONObject gameOf(String id) { return Db.find(db().games, id, "车不存在"); }

    private static JSONObject price(JSONObject g, JSONObject into) {
        JSONObject slot = slot(g);
        BigDecimal p = Db.dec(slot.getString("price"));
        into.putAll(o("platform_price", Db.money(p), "origin_price", slot.getString("origin"),
                "discount_price", Db.money(p.multiply(pct(memberCoupon().getString("discount"))))));
        return into;
    }

    private static JSONObject share(JSONObject g) {
        JSONObject s = db().scripts.get(g.getString("script_id"));
        return db().share(g.getString("title"), s.getString("name") + " " + g.getString("date") + " " + slot(g).getString("time"), cover(s), "game/" + g.getString("game_id"));
    }

    /** UserListItem. */
    private static JSONArray users(JSONObject g) {
        JSONArray r = new JSONArray();
        for (Object o : g.getJSONArray("players")) {
            JSONObject p = (JSONObject) o, u = db().users.get(p.getString("user_id"));
            if (u == null) continue;
            r.add(o("user_id", p.get("user_id"), "nick", u.get("nick"), "header", u.get("header"), "sex", p.get("sex"),
                    "game_cover", p.get("game_cover") != null ? p.get("game_cover") : u.get("header"), "game_num", db().gameNum(p.getString("user_id")),
                    "game_f_rate", u.getIntValue("game_f_rate")));
        }
        return r;
    }

    /** ListItem; with its ids it also serves as GameDetail, ChatGroupGame, MyGameModel and GameOrderInfo.Game. */
    private static JSONObject item(JSONObject g) {
        int[] n = need(g);
        return o("game_id", g.get("game_id"), "group_id", g.get("group_id"), "script_id", g.get("script_id"), "shop_id", g.get("shop_id"),
                "title", g.get("title"), "show_date", g.get("date"), "show_time", slot(g).get("time"), "is_free", 0, "is_lock", 0, "reversal_status", g.get("reversal_status"),
                "need_male_num", n[1], "need_female_num", n[0], "user_list", users(g), "script", script(db().scripts.get(g.getString("script_id"))),
                "shop", homeShop(db().shops.get(g.getString("shop_id"))));
    }

    private static List<JSONObject> items(List<JSONObject> games) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject g : games) r.add(item(g));
        return r;
    }

    /** Moment.Game (camelCase, read by smart match). */
    static JSONObject momentGame(String gameId) { return db().games.containsKey(gameId) ? Db.camel(item(db().games.get(gameId))) : null; }

    // ---- catalogue ----
    private static String cover(JSONObject x) {
        return x.containsKey("script_id") ? db().base + "files/script_" + x.getString("script_id") + ".png" : db().base + "files/shop_" + x.getString("shop_id") + "_0.png";
    }

    private static JSONObject scriptOf(String id) { return Db.find(db().scripts, id, "剧本不存在"); }

    private static JSONObject shopOf(String id) { return Db.find(db().shops, id, "场馆不存在"); }

    /** scriptshop Script. */
    static JSONObject script(JSONObject s) {
        String id = s.getString("script_id");
        JSONArray topics = new JSONArray(), pics = new JSONArray();
        for (Object t : db().topics)
            if (s.getJSONArray("topics").contains(((JSONObject) t).getIntValue("topic_id")))
                topics.add(o("name", ((JSONObject) t).get("name"), "topic_id", ((JSONObject) t).getString("topic_id")));
        for (int i = 1; i <= s.getIntValue("pics"); i++) pics.add(db().base + "files/script_" + id + "_" + i + ".png");
        return o("script_id", id, "script_id_int64", Long.parseLong(id), "name", s.get("name"), "cover", cover(s), "author", s.get("author"), "desc", s.get("desc"),
                "male_num", s.getIntValue("male_num"), "female_num", s.getIntValue("female_num"), "need_duration", s.get("need_duration"),
                "grade", s.get("grade"), "grade_name", s.get("grade_name"), "score", s.get("score"), "topic_list", topics, "pics", pics,
                "count", o("gaming_num", openBy("script_id", id).size(), "comment_num", db().commentNum(id)));
    }

    private static List<JSONObject> scriptsAt(JSONObject sh) {
        List<JSONObject> r = new ArrayList<>();
        for (Object id : sh.getJSONArray("scripts")) r.add(script(db().scripts.get(String.valueOf(id))));
        return r;
    }

    /** home Shop. */
    private static JSONObject homeShop(JSONObject sh) {
        return o("shop_id", sh.get("shop_id"), "full_name", sh.get("full_name"), "phone", sh.get("phone"), "address", sh.get("address"),
                "latitude", sh.get("latitude"), "longitude", sh.get("longitude"));
    }

    /** The fields ScriptShop, scriptshop Shop and ShopSearchInfo share. */
    private static JSONObject shopCard(JSONObject sh) {
        JSONArray covers = new JSONArray();
        for (int i = 0; i < Math.max(1, sh.getIntValue("covers")); i++)
            covers.add(o("meta_id", sh.getString("shop_id") + i, "width", 64, "height", 64, "url", db().base + "files/shop_" + sh.getString("shop_id") + "_" + i + ".png"));
        JSONObject v = homeShop(sh);
        v.putAll(o("name", sh.get("name"), "average_price", sh.get("average_price"), "score", sh.getFloatValue("score"), "cover_list", covers));
        return v;
    }

    private static boolean openNow(JSONObject sh) {
        LocalTime now = LocalTime.now(), a = LocalTime.parse(sh.getString("open")), b = LocalTime.parse(sh.getString("close"));
        return a.isBefore(b) ? !now.isBefore(a) && now.isBefore(b) : !now.isBefore(a) || now.isBefore(b);
    }

    /** RoomTime list for the next 7 days; a booked or past slot is full. start/end (epoch s, 0 = open) keep the slots inside. */
    private static JSONArray roomTimes(JSONObject sh, long start, long end) {
        JSONArray days = new JSONArray();
        for (int d = 0; d < 7; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            JSONArray times = new JSONArray();
            for (Object x : sh.getJSONArray("slots")) {
                JSONObject s = (JSONObject) x;
                long t = at(day.toString(), s.getString("time"));
                if (start > 0 && t < start || end > 0 && t > end) continue;
                boolean full = t <= Db.now() || booked(sh.getString("shop_id"), day.toString(), s.getString("sat_id"));
                times.add(o("time", s.get("time"), "sat_id", s.get("sat_id"), "platform_price", s.get("price"), "is_full", full ? 1 : 0));
            }
            if (!times.isEmpty()) days.add(o("date", day.toString(), "week", WEEK[day.getDayOfWeek().getValue() - 1], "time_list", times));
        }
        return days;
    }

    private static double km(JSONObject sh, double lat, double lng) {
        double la = Math.toRadians(sh.getDoubleValue("latitude")), lb = Math.toRadians(lat), dl = Math.toRadians(sh.getDoubleValue("longitude") - lng);
        double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** The area, subway and distance filters the home and shop lists send. */
    private static boolean where(JSONObject sh, Req r) {
        String area = r.s("area_id");
        if (!area.isEmpty() && !"0".equals(area) && !area.equals(sh.getString("district_id")) && !area.equals(sh.getString("area_id"))) return false;
        String line = String.valueOf(r.i("area_rail_id")), station = String.valueOf(r.i("area_rail_station_id"));
        if (!"0".equals(station) && !sh.getJSONArray("station_ids").contains(station) || !"0".equals(line) && !sh.getJSONArray("line_ids").contains(line)) return false;
        double lat = r.d("latitude"), lng = r.d("longitude");
        return r.i("nearby_type") <= 0 || Double.isNaN(lat + lng) || km(sh, lat, lng) <= r.i("nearby_type");
    }
}
