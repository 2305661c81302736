package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in (the app's backend can't be had): the routes of messages, contacts & social.
 * State: "follows" (user_id follows to_user, create_time; a follow is also a "like"), "blacklist" (user_id blocked
 * to_user), "groups" (id, type 1 group chat / 2 family, group_name, header_img, user_id = owner, members = [user ids],
 * is_shield), "visits" (id, user_id visited to_user, create_time), "label_tags" (the tag names), and MomentApi's
 * "moments" (id, user_id = author, content, imgs, create_time, ups = [user ids who liked it]).
 */
public class SocialApi {
    static final int PAGE = 10;

    static void register(ApiServer s) {
        // FrendBean: the users I follow / who follow me / both, newest first
        s.route("FOLLOW_LIST", c -> c.page(users(c, follows(c.store(), c.uid(), true)), PAGE));
        s.route("FOLLOW_FANS", c -> c.page(users(c, follows(c.store(), c.uid(), false)), PAGE));
        s.route("FRENDI_LIST", c -> {
            String uid = c.uid();
            List<String> mine = follows(c.store(), uid, true);
            List<String> fans = follows(c.store(), uid, false);
            mine.retainAll(fans);
            return c.page(users(c, mine), PAGE);
        });
        // follow (= like back) the user "id"; following again changes nothing
        s.route("FOLLOW", c -> {
            String uid = c.uid();
            String id = c.param("id");
            if (c.store().user(id) == null) return c.fail("用户不存在");
            if (id.equals(uid)) return c.fail("不能关注自己");
            if (follows(c.store(), uid, true).contains(id)) return c.okMsg("已关注");
            JsonObject f = new JsonObject();
            f.addProperty("user_id", uid);
            f.addProperty("to_user", id);
            f.addProperty("create_time", now());
            c.store().list("follows").add(f);
            return c.okMsg("关注成功");
        });
        // USERLIST ids=a,b,c: AttentionBean {code, msg, data:[users]}
        s.route("USERLIST", c -> {
            c.uid();
            List<String> ids = new ArrayList<>();
            for (String id : String.valueOf(c.param("ids")).split(",")) {
                if (!id.trim().isEmpty()) ids.add(id.trim());
            }
            return c.ok(users(c, ids));
        });

        // BlackBean: my blacklist; REMOVER id takes one off it
        s.route("BLACKLIST", c -> {
            String uid = c.uid();
            List<String> ids = new ArrayList<>();
            for (JsonElement e : c.store().list("blacklist")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("user_id").getAsString().equals(uid)) ids.add(0, b.get("to_user").getAsString());
            }
            return c.page(users(c, ids), PAGE);
        });
        s.route("REMOVER", c -> {
            String uid = c.uid();
            JsonArray list = c.store().list("blacklist");
            for (int i = 0; i < list.size(); i++) {
                JsonObject b = list.get(i).getAsJsonObject();
                if (b.get("user_id").getAsString().equals(uid) && b.get("to_user").getAsString().equals(c.param("id"))) {
                    list.remove(i);
                    return c.okMsg("已移出黑名单");
                }
            }
            return c.fail("该用户不在黑名单中");
        });

        // RoomListBean (type 2) / GroupBean (type 1): the groups I own or belong to
        s.route("GROUPLIST", c -> {
            String uid = c.uid();
            String type = c.has("type") ? c.param("type") : "1";
            JsonArray rows = new JsonArray();
            for (JsonElement e : c.store().list("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!type.equals(str(g, "type", "1")) || !members(g).contains(uid)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("group_id", g.get("id").getAsString());
                row.addProperty("group_name", str(g, "group_name", ""));
                row.addProperty("header_img", str(g, "header_img", ""));
                row.addProperty("num", members(g).size());
                rows.add(row);
            }
            return c.page(rows, PAGE);
        });
        // CreateGroupBean: a group chat (type 1) of me and userIds
        s.route("CREATE_GROUP", c -> {
            String uid = c.uid();
            JsonArray ids = new JsonArray();
            StringBuilder name = new StringBuilder(c.requireUser().get("nick_name").getAsString());
            for (String id : String.valueOf(c.param("userIds")).split(",")) {
                if (id.isEmpty() || id.equals(uid) || ids.contains(new JsonPrimitive(id))) continue;
                JsonObject u = c.store().user(id);
                if (u == null) return c.fail("用户不存在");
                ids.add(id);
                name.append("、").append(u.get("nick_name").getAsString());
            }
            if (ids.size() == 0) return c.fail("请选择群成员");
            JsonObject g = new JsonObject();
            String id = c.store().nextId("groups");
            g.addProperty("id", id);
            g.addProperty("type", c.has("type") ? c.param("type") : "1");
            g.addProperty("group_name", name.toString());
            g.addProperty("header_img", "");
            g.addProperty("user_id", uid);
            g.add("members", ids);
            g.addProperty("is_shield", 0);
            c.store().list("groups").add(g);
            JsonObject d = new JsonObject();
            d.addProperty("group_id", id);
            JsonObject a = c.ok(d);
            a.addProperty("msg", "创建成功");
            return a;
        });
        // Family_Bean: {group:{group_name, has_power, is_shield}, rows:[members]}
        s.route("GROUP_MANAGE", c -> {
            String uid = c.uid();
            JsonObject g = group(c, c.param("id"));
            if (!members(g).contains(uid)) return c.fail("你不是该家族成员");
            JsonObject group = new JsonObject();
            group.addProperty("group_name", str(g, "group_name", ""));
            group.addProperty("has_power", g.get("user_id").getAsString().equals(uid) ? 1 : 0);
            group.addProperty("is_shield", g.has("is_shield") ? g.get("is_shield").getAsInt() : 0);
            JsonObject d = new JsonObject();
            d.add("group", group);
            d.add("rows", users(c, members(g)));
            return c.ok(d);
        });
        s.route("CHANGE_NAME", c -> {
            JsonObject g = owned(c, c.param("group_id"));
            if (!c.has("group_name") || c.param("group_name").trim().isEmpty()) return c.fail("请输入家族名称");
            g.addProperty("group_name", c.param("group_name").trim());
            return c.okMsg("修改成功");
        });
        s.route("SHIELD_EDIT", c -> {
            JsonObject g = owned(c, c.param("id"));
            int shield = g.has("is_shield") && g.get("is_shield").getAsInt() == 1 ? 0 : 1;
            g.addProperty("is_shield", shield);
            return c.okMsg(shield == 1 ? "已屏蔽群消息" : "已取消屏蔽");
        });
        // a member (not the owner) leaves the group
        s.route("SignOut", c -> {
            String uid = c.uid();
            JsonObject g = group(c, c.param("id"));
            if (g.get("user_id").getAsString().equals(uid)) return c.fail("族长不能退出家族");
            JsonArray m = g.has("members") ? g.getAsJsonArray("members") : new JsonArray();
            if (!m.remove(new JsonPrimitive(uid))) return c.fail("你不是该家族成员");
            return c.okMsg("已退出");
        });

        // LikeMeBean / MeLikeBean: who follows (likes) me / whom I follow, grouped by day; type 1 = mutual
        s.route("likeMe", c -> likes(c, false));
        s.route("liked", c -> likes(c, true));

        // LookMeBean: who visited me, grouped by day; CLEARLOOK clears one record ("id") or all
        s.route("LOOKME", c -> {
            String uid = c.uid();
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject v : newestFirst(c.store().list("visits"))) {
                JsonObject u = c.store().user(v.get("user_id").getAsString());
                if (!v.get("to_user").getAsString().equals(uid) || u == null) continue;
                JsonObject row = user(u);
                row.add("id", v.get("id"));
                row.add("create_time", v.get("create_time"));
                days.computeIfAbsent(day(v), k -> new JsonArray()).add(row);
            }
            return c.page(groups(days), PAGE);
        });
        s.route("CLEARLOOK", c -> {
            String uid = c.uid();
            JsonArray visits = c.store().list("visits");
            int removed = 0;
            for (int i = visits.size() - 1; i >= 0; i--) {
                JsonObject v = visits.get(i).getAsJsonObject();
                if (v.get("to_user").getAsString().equals(uid)
                        && (!c.has("id") || v.get("id").getAsString().equals(c.param("id")))) {
                    visits.remove(i);
                    removed++;
                }
            }
            if (c.has("id") && removed == 0) return c.fail("记录不存在");
            return c.okMsg("已清除");
        });

        // LabelBean {code, msg, data:[tag names]}
        s.route("GET_TAGS", c -> {
            c.uid();
            return c.ok(c.store().list("label_tags"));
        });

        // UserInfoBean of a notification sender: the official "system" account, else a user
        s.route("SYSINFO", c -> {
            c.uid();
            JsonObject d = new JsonObject();
            if ("system".equals(c.param("id"))) {
                d.addProperty("nick_name", "官方通知");
                d.addProperty("header_img", "");
                return c.ok(d);
            }
            JsonObject u = c.store().user(c.param("id"));
            if (u == null) return c.fail("用户不存在");
            return c.ok(user(u));
        });

        // TagsBean: the likes on my moments (the liker, the moment), newest moment first
        s.route("upList", c -> {
            String uid = c.uid();
            JsonArray rows = new JsonArray();
            JsonArray moments = c.store().list("moments");
            for (int i = moments.size() - 1; i >= 0; i--) {
                JsonObject m = moments.get(i).getAsJsonObject();
                if (!uid.equals(str(m, "user_id", "")) || !m.has("ups")) continue;
                JsonArray ups = m.getAsJsonArray("ups");
                for (int j = ups.size() - 1; j >= 0; j--) {
                    JsonObject u = c.store().user(ups.get(j).getAsString());
                    if (u == null) continue;
                    JsonObject row = user(u);
                    row.addProperty("id", m.get("id").getAsInt());
                    row.addProperty("content", str(m, "content", ""));
                    row.addProperty("create_time", str(m, "create_time", ""));
                    rows.add(row);
                }
            }
            return c.page(rows, PAGE);
        });
        // TagsListBean2: the moments I liked, with their author and everyone who liked them
        s.route("myUps", c -> {
            String uid = c.uid();
            JsonArray rows = new JsonArray();
            JsonArray moments = c.store().list("moments");
            for (int i = moments.size() - 1; i >= 0; i--) {
                JsonObject m = moments.get(i).getAsJsonObject();
                JsonArray ups = m.has("ups") ? m.getAsJsonArray("ups") : new JsonArray();
                JsonObject author = c.store().user(str(m, "user_id", ""));
                if (!ups.contains(new JsonPrimitive(uid)) || author == null) continue;
                JsonObject row = user(author);
                row.addProperty("id", m.get("id").getAsInt());
                row.addProperty("content", str(m, "content", ""));
                row.add("imgs", m.has("imgs") ? m.get("imgs") : new JsonArray());
                row.addProperty("create_time", str(m, "create_time", ""));
                JsonArray likers = new JsonArray();
                for (JsonElement e : ups) {
                    JsonObject liker = c.store().user(e.getAsString());
                    if (liker == null) continue;
                    JsonObject l = new JsonObject();
                    l.addProperty("id", likers.size() + 1);
                    l.add("user_id", liker.get("user_id"));
                    l.addProperty("header_img", str(liker, "header_img", ""));
                    likers.add(l);
                }
                row.add("ups", likers);
                row.addProperty("up_num", likers.size());
                row.addProperty("is_up", 1);
                rows.add(row);
            }
            return c.page(rows, PAGE);
        });
    }

    /** The ids uid follows (mine) or that follow uid (fans), newest first. */
    static List<String> follows(Store st, String uid, boolean mine) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : st.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            String from = f.get("user_id").getAsString();
            String to = f.get("to_user").getAsString();
            if (mine && from.equals(uid)) ids.add(0, to);
            if (!mine && to.equals(uid)) ids.add(0, from);
        }
        return ids;
    }

    static Object likes(Call c, boolean mine) {
        String uid = c.uid();
        List<String> back = follows(c.store(), uid, !mine);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject f : newestFirst(c.store().list("follows"))) {
            String other = mine ? f.get("to_user").getAsString() : f.get("user_id").getAsString();
            String self = mine ? f.get("user_id").getAsString() : f.get("to_user").getAsString();
            JsonObject u = c.store().user(other);
            if (!self.equals(uid) || u == null) continue;
            JsonObject row = user(u);
            row.addProperty("type", back.contains(other) ? 1 : 0);
            days.computeIfAbsent(day(f), k -> new JsonArray()).add(row);
        }
        return c.page(groups(days), PAGE);
    }

    /** The list's objects by create_time, newest first (later entries first among equal times). */
    static List<JsonObject> newestFirst(JsonArray list) {
        List<JsonObject> sorted = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) sorted.add(list.get(i).getAsJsonObject());
        sorted.sort((a, b) -> str(b, "create_time", "").compareTo(str(a, "create_time", "")));
        return sorted;
    }

    /** [{date, rows}] in the map's order. */
    static JsonArray groups(Map<String, JsonArray> days) {
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("date", e.getKey());
            g.add("rows", e.getValue());
            groups.add(g);
        }
        return groups;
    }

    static String day(JsonObject o) {
        String t = str(o, "create_time", "");
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** The users of these ids (unknown ids skipped), as list rows. */
    static JsonArray users(Call c, List<String> ids) {
        JsonArray rows = new JsonArray();
        for (String id : ids) {
            JsonObject u = c.store().user(id);
            if (u != null) rows.add(user(u));
        }
        return rows;
    }

    /** A user as the list beans read one. */
    static JsonObject user(JsonObject u) {
        JsonObject row = new JsonObject();
        row.add("user_id", u.get("user_id"));
        row.add("nick_name", u.get("nick_name"));
        row.addProperty("header_img", str(u, "header_img", ""));
        row.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 1);
        row.addProperty("age", u.has("age") ? u.get("age").getAsInt() : 0);
        row.addProperty("is_real", u.has("is_real") ? u.get("is_real").getAsInt() : 0);
        row.addProperty("coin_sort", u.has("coin_sort") ? u.get("coin_sort").getAsInt() : 0);
        return row;
    }

    /** The owner and the members of a group. */
    static List<String> members(JsonObject g) {
        List<String> ids = new ArrayList<>();
        ids.add(g.get("user_id").getAsString());
        if (g.has("members")) {
            for (JsonElement e : g.getAsJsonArray("members")) {
                if (!ids.contains(e.getAsString())) ids.add(e.getAsString());
            }
        }
        return ids;
    }

    static JsonObject group(Call c, String id) {
        JsonObject g = Store.find(c.store().list("groups"), "id", id);
        if (g == null) throw new Call.Failure(0, "家族不存在");
        return g;
    }

    /** The group, when the signed-in user owns it. */
    static JsonObject owned(Call c, String id) {
        String uid = c.uid();
        JsonObject g = group(c, id);
        if (!g.get("user_id").getAsString().equals(uid)) throw new Call.Failure(0, "只有族长可以操作");
        return g;
    }

    static String str(JsonObject o, String field, String def) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : def;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
