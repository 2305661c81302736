package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the API stand-in (the app's backend can't be had): the routes of moments & topics.
 * Moments live in "moments" (newest last; "ups" holds the ids of the users who liked one), a user's
 * city in "locations", group events in "group_events", circles in "circles", reports go to "reports".
 */
public class MomentApi {
    static void register(ApiServer s) {
        // DYLIST: page (10 a page), newest first. get_all=1: everyone's, else user_id's, else mine;
        // sex man/woman: by the author's sex; order=city: only moments from my city ("附近")
        s.route("DYLIST", c -> {
            Store st = c.store();
            JsonObject me = c.user();
            String author = c.has("user_id") ? c.param("user_id") : null;
            boolean all = c.intParam("get_all", 0) == 1;
            if (!all && author == null) author = c.uid();
            String myCity = null;
            if ("city".equals(c.param("order"))) myCity = cityOf(st, c.uid());
            int sex = "man".equals(c.param("sex")) ? 1 : "woman".equals(c.param("sex")) ? 2 : 0;
            JsonArray out = new JsonArray();
            JsonArray moments = st.list("moments");
            synchronized (st) {
                for (int i = moments.size() - 1; i >= 0; i--) {
                    JsonObject m = moments.get(i).getAsJsonObject();
                    JsonObject u = st.user(m.get("user_id").getAsString());
                    if (u == null) continue;
                    if (author != null && !author.equals(m.get("user_id").getAsString())) continue;
                    if (sex != 0 && u.get("sex").getAsInt() != sex) continue;
                    if (myCity != null && !myCity.equals(str(m, "city"))) continue;
                    out.add(row(m, u, me));
                }
            }
            return c.page(out, 10);
        });
        // DYPUBLISH: content (required), imgs = addresses joined by ","
        s.route("DYPUBLISH", c -> {
            Store st = c.store();
            String uid = c.uid();
            if (!c.has("content") || c.param("content").trim().isEmpty()) return c.fail("请输入动态内容");
            JsonObject m = new JsonObject();
            m.addProperty("id", Integer.parseInt(st.nextId("moments")));
            m.addProperty("user_id", uid);
            m.addProperty("content", c.param("content").trim());
            JsonArray imgs = new JsonArray();
            if (c.has("imgs")) for (String img : c.param("imgs").split(",")) if (!img.isEmpty()) imgs.add(img);
            m.add("imgs", imgs);
            m.addProperty("city", cityOf(st, uid));
            m.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            m.add("ups", new JsonArray());
            synchronized (st) {
                st.list("moments").add(m);
            }
            return c.okMsg("发布成功");
        });
        // POSTUP: id; likes the moment, or takes the like back
        s.route("POSTUP", c -> {
            Store st = c.store();
            String uid = c.uid();
            synchronized (st) {
                JsonObject m = Store.find(st.list("moments"), "id", c.param("id"));
                if (m == null) return c.fail("动态不存在");
                JsonArray ups = m.getAsJsonArray("ups");
                for (int i = 0; i < ups.size(); i++) {
                    if (ups.get(i).getAsString().equals(uid)) {
                        ups.remove(i);
                        return c.okMsg("已取消点赞");
                    }
                }
                ups.add(uid);
                return c.okMsg("点赞成功");
            }
        });
        // DELETE: id of one of my moments
        s.route("DELETE", c -> {
            Store st = c.store();
            String uid = c.uid();
            synchronized (st) {
                JsonObject m = Store.find(st.list("moments"), "id", c.param("id"));
                if (m == null) return c.fail("动态不存在");
                if (!uid.equals(m.get("user_id").getAsString())) return c.fail("只能删除自己的动态");
                st.list("moments").remove(m);
            }
            return c.okMsg("删除成功");
        });
        // ACTGROUP / ACTCIRCLZE: group events / circles, pageSize a page (default 20)
        s.route("ACTGROUP", c -> c.page(c.store().list("group_events"), c.intParam("pageSize", 20)));
        s.route("ACTCIRCLZE", c -> c.page(c.store().list("circles"), c.intParam("pageSize", 20)));
        // square_top: the users shown under a topic, pageSize a page (default 10)
        s.route("square_top", c -> {
            Store st = c.store();
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (JsonElement e : st.users()) {
                    JsonObject u = e.getAsJsonObject();
                    JsonObject d = new JsonObject();
                    for (String k : new String[]{"user_id", "nick_name", "header_img", "sex", "age", "job"}) {
                        if (u.has(k)) d.add(k, u.get(k));
                    }
                    d.add("imgs", u.has("imgs") ? u.get("imgs") : new JsonArray());
                    out.add(d);
                }
            }
            return c.page(out, c.intParam("pageSize", 10));
        });
        // REPORT: type 1 a room / 2 a user (id), reason, imgs (at least one address)
        s.route("REPORT", c -> {
            Store st = c.store();
            String uid = c.uid();
            int type = c.intParam("type", 0);
            if (type != 1 && type != 2 || !c.has("id")) return c.fail("举报对象不存在");
            if (type == 2 && st.user(c.param("id")) == null) return c.fail("举报对象不存在");
            if (!c.has("reason")) return c.fail("请输入举报内容");
            if (!c.has("imgs")) return c.fail("请上传图片");
            JsonObject r = new JsonObject();
            r.addProperty("id", Integer.parseInt(st.nextId("reports")));
            r.addProperty("user_id", uid);
            r.addProperty("type", type);
            r.addProperty("target", c.param("id"));
            r.addProperty("reason", c.param("reason"));
            r.addProperty("imgs", c.param("imgs"));
            synchronized (st) {
                st.list("reports").add(r);
            }
            return c.okMsg("举报成功");
        });
    }

    /** The user's city from "locations" ("" when unknown). */
    static String cityOf(Store st, String uid) {
        JsonObject l = Store.find(st.list("locations"), "user_id", uid);
        return l == null ? "" : str(l, "city");
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** A moment as DyBean.DataEntity reads it, with the author's current profile and my like. */
    static JsonObject row(JsonObject m, JsonObject u, JsonObject me) {
        JsonObject d = new JsonObject();
        d.add("id", m.get("id"));
        d.add("user_id", m.get("user_id"));
        for (String k : new String[]{"nick_name", "header_img", "sex", "age"}) {
            if (u.has(k)) d.add(k, u.get(k));
        }
        for (String k : new String[]{"city", "content", "imgs", "create_time"}) {
            if (m.has(k)) d.add(k, m.get(k));
        }
        JsonArray ups = m.getAsJsonArray("ups");
        d.addProperty("up_num", ups.size());
        d.addProperty("is_up", me != null && ups.contains(me.get("user_id")) ? 1 : 0);
        return d;
    }
}
