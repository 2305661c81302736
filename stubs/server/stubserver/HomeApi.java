package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * Part of the API stand-in (the app's backend can't be had): the routes of home & discovery.
 * Seed keys: "banners" (cid, img, url, title), "categories" (the skill catalogue, shared by every area: skill_id,
 * skill_name, img, score, kind = online | online2 (games) | underline (offline),
 * click_num, spec, grade, tags, forms [form_id, form_name, gifts [gift_id, gift_name, price, thumbnail]], and the
 * application page's require, detail, video, imgs, price), "user_skills" (the skills users offer, shared: id,
 * user_id, skill_id, skill_name, type, price, mini_price, level, tags = tag codes, is_use, status 1 on the shelf,
 * grade, explain, img, time), "profiles" (user_id, sign, tag, city, wx, qq), "contact_unlock" (price), "rooms" (room_id, user_id =
 * owner, room_name, img, type, hot, is_lock, password); state: "follows" (user_id, to_user), "unlocks" (user_id,
 * to_user, type). A user's diamonds are "diamond", unlock coupons "coupons" (both 0 when absent).
 */
public class HomeApi {
    static void register(ApiServer s) {
        // BannerBean: {"code":1,"data":[{img, url, title}]} of the banner group cid
        s.route("BANNER", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : c.store().list("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!c.has("cid") || b.get("cid").getAsString().equals(c.param("cid"))) rows.add(b);
            }
            return c.ok(rows);
        });
        // CateBean: the skill categories by kind; with id, Add_Detail_Bean: {skill: that skill's application page}
        s.route("CATE", c -> {
            if (c.has("id")) {
                JsonObject d = new JsonObject();
                d.add("skill", category(c).deepCopy());
                return c.ok(d);
            }
            JsonObject d = new JsonObject();
            for (String kind : Arrays.asList("online", "online2", "underline")) {
                JsonArray rows = new JsonArray();
                for (JsonElement e : c.store().list("categories")) {
                    JsonObject cat = e.getAsJsonObject();
                    if (!cat.get("kind").getAsString().equals(kind)) continue;
                    JsonObject row = new JsonObject();
                    for (String f : Arrays.asList("skill_id", "skill_name", "img", "score")) row.add(f, cat.get(f));
                    rows.add(row);
                }
                d.add(kind, rows);
            }
            return c.ok(d);
        });
        s.route("addSkillClickNum", c -> {
            JsonObject cat = category(c);
            cat.addProperty("click_num", intOf(cat, "click_num") + 1);
            return c.ok();
        });
        // CateDetailBean: form, grade, tags, spec of one skill
        s.route("CATE_DETAIL", c -> {
            JsonObject cat = category(c);
            JsonObject d = new JsonObject();
            JsonArray form = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("forms")) {
                JsonObject f = new JsonObject();
                f.add("form_id", e.getAsJsonObject().get("form_id"));
                f.add("form_name", e.getAsJsonObject().get("form_name"));
                form.add(f);
            }
            d.add("form", form);
            for (String f : Arrays.asList("grade", "tags")) d.add(f, cat.has(f) ? cat.get(f) : new JsonArray());
            d.addProperty("spec", cat.has("spec") ? cat.get("spec").getAsString() : "");
            return c.ok(d);
        });
        // Add_Friennd_Bean: users by nickname (contained) or by conditions: sex (0 any), min_age, max_age
        s.route("SEARCH", c -> {
            if (!c.has("nick_name") && !c.has("sex") && !c.has("min_age") && !c.has("max_age")) {
                return c.fail("请输入搜索内容");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : c.store().users()) {
                JsonObject u = e.getAsJsonObject();
                int age = intOf(u, "age");
                if (c.has("nick_name") && !u.get("nick_name").getAsString().contains(c.param("nick_name"))) continue;
                if (c.intParam("sex", 0) != 0 && intOf(u, "sex") != c.intParam("sex", 0)) continue;
                if (c.has("min_age") && age < c.intParam("min_age", 0)) continue;
                if (c.has("max_age") && age > c.intParam("max_age", 200)) continue;
                JsonObject row = new JsonObject();
                for (String f : Arrays.asList("user_id", "nick_name", "header_img", "sex", "age")) row.add(f, u.get(f));
                row.addProperty("sign", profile(c.store(), u, "sign"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("data", rows);
            return c.ok(d);
        });
        // UserInfoBean: one user's profile for the viewer; unlock = wx | qq unlocks that contact first (a coupon, or
        // the price in diamonds; more than 10000 coupons = unlimited)
        s.route("USERINFO", c -> {
            JsonObject u = c.store().user(c.param("id"));
            if (u == null) return c.fail("用户不存在");
            JsonObject viewer = c.user();
            String to = u.get("user_id").getAsString();
            int price = price(c.store());
            if (c.has("unlock")) {
                viewer = c.requireUser();
                String type = c.param("unlock");
                if (!type.equals("wx") && !type.equals("qq")) return c.fail("参数错误");
                if (profile(c.store(), u, type).isEmpty()) return c.fail(type.equals("wx") ? "对方未填写微信" : "对方未填写QQ");
                if (!unlocked(c.store(), viewer, to, type)) {
                    int coupons = intOf(viewer, "coupons");
                    if (coupons > 0) {
                        if (coupons <= 10000) viewer.addProperty("coupons", coupons - 1);
                    } else if (diamond(viewer) >= price) {
                        viewer.addProperty("diamond", diamond(viewer) - price);
                    } else {
                        return c.fail("余额不足");
                    }
                    JsonObject un = new JsonObject();
                    un.add("user_id", viewer.get("user_id"));
                    un.addProperty("to_user", to);
                    un.addProperty("type", type);
                    c.store().list("unlocks").add(un);
                }
            }
            JsonObject d = new JsonObject();
            for (String f : Arrays.asList("user_id", "nick_name", "header_img", "sex", "age")) d.add(f, u.get(f));
            d.addProperty("sign", profile(c.store(), u, "sign"));
            d.addProperty("tag", profile(c.store(), u, "tag"));
            d.addProperty("is_follow", viewer != null && follows(c.store(), viewer, to) ? 1 : 0);
            for (String type : Arrays.asList("wx", "qq")) {
                d.addProperty(type, unlocked(c.store(), viewer, to, type) ? profile(c.store(), u, type) : "");
            }
            d.addProperty("unlock_money", String.valueOf(price));
            d.addProperty("coupons", viewer == null ? 0 : intOf(viewer, "coupons"));
            d.addProperty("balance", String.format("%.0f", viewer == null ? 0 : diamond(viewer)));
            return c.ok(d);
        });
        // RoomBean: a page of the hall's rooms; power 1 for the room's owner, 4 for anyone else
        s.route("ROOMLIST", c -> {
            JsonObject me = c.user();
            JsonArray rows = new JsonArray();
            for (JsonElement e : c.store().list("rooms")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String f : Arrays.asList("room_id", "room_name", "img", "type", "hot", "is_lock", "password")) {
                    if (r.has(f)) row.add(f, r.get(f));
                }
                boolean owner = me != null && r.has("user_id") && r.get("user_id").equals(me.get("user_id"));
                row.addProperty("power", owner ? 1 : 4);
                rows.add(row);
            }
            return c.page(rows, 10);
        });
    }

    static int intOf(JsonObject o, String field) {
        try {
            return o.has(field) ? o.get(field).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double diamond(JsonObject u) {
        return u.has("diamond") ? u.get("diamond").getAsDouble() : 0;
    }

    static JsonObject category(Call c) {
        JsonObject cat = Store.find(c.store().list("categories"), "skill_id", c.param("id"));
        if (cat == null) throw new Call.Failure(0, "技能不存在");
        return cat;
    }

    /** The user's on-shelf entry for the skill (any skill when skillId is null or empty). */
    static JsonObject provider(Store st, String userId, String skillId) {
        for (JsonElement e : st.list("user_skills")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("user_id").getAsString().equals(userId) && intOf(p, "status") == 1
                    && (skillId == null || skillId.isEmpty() || p.get("skill_id").getAsString().equals(skillId))) return p;
        }
        return null;
    }

    static boolean hasTags(JsonObject provider, String tags) {
        JsonArray has = provider.has("tags") ? provider.getAsJsonArray("tags") : new JsonArray();
        for (String t : tags.split(",")) {
            if (!t.isEmpty() && !has.contains(new com.google.gson.JsonPrimitive(t))) return false;
        }
        return true;
    }

    /** A profile field: the user's own (set by the profile editor) or the "profiles" seed's; "" when none. */
    static String profile(Store st, JsonObject u, String field) {
        if (u.has(field) && !u.get(field).isJsonNull()) return u.get(field).getAsString();
        JsonObject p = Store.find(st.list("profiles"), "user_id", u.get("user_id").getAsString());
        return p != null && p.has(field) ? p.get(field).getAsString() : "";
    }

    /**
     * SQUARE (the plane game's route in PlaneApi) narrowed for the skill lists: with skill_id only that skill's providers, by
     * tags (comma-separated codes, all required) and by city.
     */
    static boolean squareMatch(Call c, JsonObject u) {
        JsonObject p = provider(c.store(), u.get("user_id").getAsString(), c.param("skill_id"));
        if (c.has("skill_id") && p == null) return false;
        if (p != null && c.has("tags") && !hasTags(p, c.param("tags"))) return false;
        return !c.has("city") || c.param("city").equals(profile(c.store(), u, "city"));
    }

    /** The SquareBean.DataBean fields the skill lists show: sign, level, skill_name, mini_price. */
    static void squareFields(Call c, JsonObject u, JsonObject row) {
        JsonObject p = provider(c.store(), u.get("user_id").getAsString(), c.param("skill_id"));
        row.addProperty("sign", profile(c.store(), u, "sign"));
        row.addProperty("level", p != null && p.has("level") ? p.get("level").getAsString() : "");
        JsonObject cat = p == null ? null : Store.find(c.store().list("categories"), "skill_id", p.get("skill_id").getAsString());
        row.addProperty("skill_name", cat == null ? "" : cat.get("skill_name").getAsString());
        row.addProperty("mini_price", p == null ? "0" : p.get("mini_price").getAsString());
    }

    static boolean follows(Store st, JsonObject me, String to) {
        return has(st.list("follows"), me.get("user_id").getAsString(), to, null);
    }

    /** A contact is visible to its owner and to whoever unlocked it. */
    static boolean unlocked(Store st, JsonObject viewer, String to, String type) {
        if (viewer == null) return false;
        String me = viewer.get("user_id").getAsString();
        return me.equals(to) || has(st.list("unlocks"), me, to, type);
    }

    static boolean has(JsonArray list, String userId, String to, String type) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsString().equals(userId) && o.get("to_user").getAsString().equals(to)
                    && (type == null || o.get("type").getAsString().equals(type))) return true;
        }
        return false;
    }

    static int price(Store st) {
        JsonArray l = st.list("contact_unlock");
        return l.size() == 0 ? 0 : intOf(l.get(0).getAsJsonObject(), "price");
    }
}
