package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the API stand-in (the app's backend can't be had): the routes of orders & needs.
 * Data: "categories" (the skill catalogue, HomeApi's: kind online / online2 (games) / underline (offline),
 * spec = the unit of an order, grade, tags, forms [form_id, form_name, gifts [gift_id, gift_name, price,
 * thumbnail]]); "needs" (published needs: id, user_id, skill_id, explain, form_id, gift_id,
 * status 0 under review / 1 shown in the hall / 2 refused, up_time = pinned at, time); "user_skills" (skills
 * users offer: see HomeApi); "fast_orders" (orders dispatched into a room).
 */
public class OrderApi {
    static final int PAGE = 10;

    static void register(ApiServer s) {
        s.route("CHECKCOUNT", c -> {
            c.requireUser();
            return c.ok(new JsonObject());
        });
        // Qualification_Self_Bean: the online games on the shelf
        s.route("SKILL", c -> {
            c.requireUser();
            JsonArray game = new JsonArray();
            for (JsonElement e : c.store().list("categories")) {
                JsonObject k = e.getAsJsonObject();
                if (!kind(k).equals("online2")) continue;
                JsonObject row = new JsonObject();
                row.add("skill_id", k.get("skill_id"));
                row.add("skill_name", k.get("skill_name"));
                game.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("game", game);
            return c.ok(d);
        });
        // A room owner dispatches an order into the room
        s.route("FASTORDER", c -> {
            String uid = c.uid();
            JsonObject room = Store.find(c.store().list("rooms"), "room_id", c.param("room_id"));
            if (room == null) return c.fail("房间不存在");
            JsonObject k = skill(c, c.param("skill_id"));
            if (form(k, c.param("form_id")) == null) return c.fail("请选择形式");
            if (!c.has("remark")) return c.fail("请填写说明");
            if (c.intParam("order_time", 0) <= 0) return c.fail("请选择预约时间");
            if (c.intParam("num", 0) < 1) return c.fail("请选择数量");
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(c.store().nextId("fast_orders")));
            o.addProperty("user_id", uid);
            o.addProperty("room_id", c.param("room_id"));
            o.add("skill_id", k.get("skill_id"));
            o.addProperty("form_id", c.intParam("form_id", 0));
            for (String f : new String[]{"grade", "tag", "sex", "remark", "num", "order_time", "type"}) {
                o.addProperty(f, c.has(f) ? c.param(f) : "");
            }
            c.store().list("fast_orders").add(o);
            return c.okMsg("派单成功");
        });
        // CommitNeedBean: the skill with its forms and price steps, and my own need for it
        s.route("INVITDETAIL", c -> {
            String uid = c.uid();
            JsonObject k = skill(c, c.param("id"));
            JsonObject skill = new JsonObject();
            for (String f : new String[]{"skill_id", "skill_name", "forms"}) skill.add(f, k.get(f));
            skill.addProperty("type", type(k));
            JsonObject d = new JsonObject();
            d.add("skill", skill);
            for (JsonElement e : c.store().list("needs")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("user_id").getAsString().equals(uid) && n.get("skill_id").getAsString().equals(c.param("id"))) {
                    JsonObject my = new JsonObject();
                    my.add("explain", n.get("explain"));
                    my.add("status", n.get("status"));
                    d.add("my", my);
                }
            }
            return c.ok(d);
        });
        // BaseListBean<NeedBean>: my needs, pinned first
        s.route("MYINVITED", c -> {
            String uid = c.uid();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : c.store().list("needs")) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(uid)) mine.add(e.getAsJsonObject());
            }
            return rows(c, mine, mine.size());
        });
        s.route("INVITEDDEL", c -> {
            JsonObject n = myNeed(c);
            c.store().list("needs").remove(n);
            return c.okMsg("删除成功");
        });
        s.route("inviteup", c -> {
            JsonObject n = myNeed(c);
            if (num(n, "status") != 1) return c.fail("审核通过后才能置顶");
            n.addProperty("up_time", System.currentTimeMillis());
            return c.okMsg("置顶成功");
        });
        // skill_id, explain, and for a skill that isn't offline form_id + gift_id (a price step of the form)
        s.route("INVITPUBLISH", c -> {
            String uid = c.uid();
            JsonObject k = skill(c, c.param("skill_id"));
            if (!c.has("explain")) return c.fail("请填写需求说明");
            JsonObject n = new JsonObject();
            if (c.has("form_id") || type(k) != 2) {
                JsonObject f = form(k, c.param("form_id"));
                if (f == null) return c.fail("请选择形式");
                if (Store.find(f.getAsJsonArray("gifts"), "gift_id", c.param("gift_id")) == null) return c.fail("请选择定价");
                n.addProperty("form_id", c.intParam("form_id", 0));
                n.addProperty("gift_id", c.intParam("gift_id", 0));
            }
            for (JsonElement e : c.store().list("needs")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsString().equals(uid)) return c.fail("请先删除已发布的需求");
            }
            n.addProperty("id", Integer.parseInt(c.store().nextId("needs")));
            n.addProperty("user_id", uid);
            n.add("skill_id", k.get("skill_id"));
            n.addProperty("explain", c.param("explain"));
            n.addProperty("status", 0);
            n.addProperty("up_time", 0);
            n.addProperty("time", System.currentTimeMillis() / 1000);
            c.store().list("needs").add(n);
            return c.okMsg("发布成功，等待审核");
        });
        // BaseListBean<NeedBean>: the hall's needs (status 1), by skill_id or skill_type (1 online, 2 offline);
        // the day's task 去接单大厅看看 is done
        s.route("ORDER_HALL", c -> {
            SkillPayApi.cashUser(c.store(), c.uid()).addProperty("hall_day", SkillPayApi.today());
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement e : c.store().list("needs")) {
                JsonObject n = e.getAsJsonObject();
                JsonObject k = Store.find(c.store().list("categories"), "skill_id", n.get("skill_id").getAsString());
                if (num(n, "status") != 1 || k == null) continue;
                if (c.has("skill_id") && !c.param("skill_id").equals(n.get("skill_id").getAsString())) continue;
                if (c.has("skill_type") && !c.param("skill_type").equals(String.valueOf(type(k)))) continue;
                shown.add(n);
            }
            return rows(c, shown, PAGE);
        });
        // SquareBean: the newest sign-ups, newest first
        s.route("NEW_REGISTER", c -> {
            String uid = c.uid();
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : c.store().users()) {
                if (!e.getAsJsonObject().get("user_id").getAsString().equals(uid)) users.add(e.getAsJsonObject());
            }
            users.sort(Comparator.comparingLong((JsonObject u) -> u.get("user_id").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject u : users) list.add(card(u));
            return c.page(list, PAGE);
        });
        // SquareBean: the skills users offer (on the shelf and approved), newest first
        s.route("NEW_SKILL", c -> {
            c.requireUser();
            List<JsonObject> offers = new ArrayList<>();
            for (JsonElement e : c.store().list("user_skills")) {
                JsonObject o = e.getAsJsonObject();
                if (num(o, "is_use") == 1 && num(o, "status") == 1) offers.add(o);
            }
            offers.sort(Comparator.comparingLong((JsonObject o) -> o.has("time") ? o.get("time").getAsLong() : 0).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : offers) {
                JsonObject u = c.store().user(o.get("user_id").getAsString());
                JsonObject k = Store.find(c.store().list("categories"), "skill_id", o.get("skill_id").getAsString());
                if (u == null || k == null) continue;
                JsonObject row = card(u);
                row.add("skill_name", k.get("skill_name"));
                row.add("mini_price", o.get("price"));
                list.add(row);
            }
            return c.page(list, PAGE);
        });
    }

    static String kind(JsonObject skill) {
        return skill.get("kind").getAsString();
    }

    /** The catalogue's type: 2 for an offline ("underline") skill, else 1. */
    static int type(JsonObject skill) {
        return kind(skill).equals("underline") ? 2 : 1;
    }

    static int num(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    /** The catalogue's skill with this id; else answers "技能不存在". */
    static JsonObject skill(Call c, String id) {
        JsonObject k = Store.find(c.store().list("categories"), "skill_id", id);
        if (k == null) throw new Call.Failure(0, "技能不存在");
        return k;
    }

    static JsonObject form(JsonObject skill, String formId) {
        return Store.find(skill.getAsJsonArray("forms"), "form_id", formId);
    }

    /** The signed-in user's need named by the "id" param; else answers "需求不存在". */
    static JsonObject myNeed(Call c) {
        String uid = c.uid();
        JsonObject n = Store.find(c.store().list("needs"), "id", c.param("id"));
        if (n == null || !n.get("user_id").getAsString().equals(uid)) throw new Call.Failure(0, "需求不存在");
        return n;
    }

    static JsonObject card(JsonObject u) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"user_id", "nick_name", "header_img", "sex", "age"}) row.add(f, u.get(f));
        return row;
    }

    /**
     * {"code":1,"msg":…,"rows":[…]}: one page (by "page", from 1) of the needs, pinned ones first, then newest,
     * each with its skill, price step and publisher.
     */
    static JsonObject rows(Call c, List<JsonObject> needs, int pageSize) {
        needs.sort(Comparator.comparingLong((JsonObject n) -> n.get("up_time").getAsLong())
                .thenComparingLong(n -> n.get("id").getAsLong()).reversed());
        int from = (Math.max(1, c.intParam("page", 1)) - 1) * pageSize;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(needs.size(), from + pageSize); i++) {
            JsonObject n = needs.get(i);
            JsonObject row = n.deepCopy();
            JsonObject k = Store.find(c.store().list("categories"), "skill_id", n.get("skill_id").getAsString());
            JsonObject u = c.store().user(n.get("user_id").getAsString());
            if (k != null) {
                row.add("skill_name", k.get("skill_name"));
                JsonObject f = form(k, n.has("form_id") ? n.get("form_id").getAsString() : null);
                if (f != null) {
                    row.add("form_name", f.get("form_name"));
                    JsonObject g = Store.find(f.getAsJsonArray("gifts"), "gift_id", n.get("gift_id").getAsString());
                    if (g != null) row.add("price", g.get("price"));
                }
            }
            if (u != null) {
                for (String f : new String[]{"nick_name", "header_img", "sex", "age"}) row.add(f, u.get(f));
            }
            rows.add(row);
        }
        JsonObject a = c.okMsg("操作成功");
        a.add("rows", rows);
        return a;
    }
}
