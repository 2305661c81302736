package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in (the app's backend can't be had): the routes of rooms & rankings.
 * Rooms: "rooms" (room_id, user_id = owner, room_name, room_type, is_lock, password); in a room a user's power
 * is 1 for the owner, the status (2 or 3) for an admin ("room_managers": room_id, user_id, status), else 4.
 * A room without room_type counts as type 1.
 * "room_online" (room_id, user_id), "room_blacks" and "room_bans" (room_id, user_id, end_time in seconds),
 * "room_logs" (room_id, content, create_time), "room_gifts" (room_id, user_id = giver, to_user, gift_name,
 * total, create_time), "room_mics" (room_id, user_id, type). The plain endpoints serve room_type 1, the DD* ones
 * room_type 3, the YL* ones the other types. A moderator (power 1-3) acts only on users of a higher power value.
 * Rankings: "love_gifts" (user_id, to_user, room_id, thumbnail, create_time), "guards" (user_id = guardian,
 * guard_user, type 1-3, total, end_time), "guard_prices", "noble_offer" (days, config: id, name, noble_id, days,
 * price), "red_packets" (id, user_id) and "red_grabs" (red_packet_id, user_id, amount, create_time), "music"
 * (music_id, song_name). A user's diamonds are their "diamond" (0 when unset), their noble title "noble_id" until
 * "noble_time" (seconds).
 */
public class RoomApi {
    static final long DAY = 24 * 60 * 60;

    static void register(ApiServer s) {
        s.route("ONLINELIST", c -> {
            JsonObject room = room(c, c.param("room_id"));
            JsonArray rows = new JsonArray();
            for (JsonObject o : of(c, "room_online", room)) {
                JsonObject u = c.store().user(o.get("user_id").getAsString());
                if (u == null) continue;
                JsonObject row = person(u, "user_id", "nick_name", "header_img", "sex", "age", "level");
                row.addProperty("power", power(c.store(), room, u.get("user_id").getAsString()));
                rows.add(row);
            }
            return c.page(rows, 10);
        });
        for (String family : new String[]{"", "DD", "YL"}) {
            s.route(family + (family.isEmpty() ? "ROOMMANAGE" : "MANAGE"), c -> {
                JsonObject room = familyRoom(c, family);
                String id = target(c, room);
                int status = c.intParam("status", 0);
                if (status != 2 && status != 3) return c.fail("管理员类型错误");
                if (power(c.store(), room, id) != 4) return c.fail("该用户已是管理员");
                if (power(c.store(), room, c.uid()) >= status) return c.fail("权限不够");
                JsonObject m = new JsonObject();
                m.add("room_id", room.get("room_id"));
                m.addProperty("user_id", id);
                m.addProperty("status", status);
                c.store().list("room_managers").add(m);
                log(c, room, "设置", id, status == 2 ? "为管理员" : "为主持");
                return c.okMsg("设置成功");
            });
            s.route(family + "CANCELMANAGE", c -> {
                JsonObject room = familyRoom(c, family);
                String id = target(c, room);
                JsonObject m = entry(c.store(), "room_managers", room, id);
                if (m == null) return c.fail("该用户不是管理员");
                if (power(c.store(), room, c.uid()) >= m.get("status").getAsInt()) return c.fail("权限不够");
                c.store().list("room_managers").remove(m);
                log(c, room, "取消了", id, "的管理员");
                return c.okMsg("已取消管理员");
            });
            s.route(family + "MANAGELIST", c -> {
                JsonObject room = familyRoom(c, family);
                JsonArray rows = new JsonArray();
                for (JsonObject m : of(c, "room_managers", room)) {
                    JsonObject u = c.store().user(m.get("user_id").getAsString());
                    if (u == null) continue;
                    JsonObject row = person(u, "user_id", "nick_name", "header_img", "sex", "age", "level");
                    row.add("status", m.get("status"));
                    rows.add(row);
                }
                return c.page(rows, 10);
            });
            s.route(family + "ADDBLACK", c -> {
                JsonObject room = familyRoom(c, family);
                String id = moderated(c, room);
                long minutes = Math.max(1, c.intParam("time", 60));
                put(c.store(), "room_blacks", room, id, now() + minutes * 60);
                JsonObject online = entry(c.store(), "room_online", room, id);
                if (online != null) c.store().list("room_online").remove(online);
                log(c, room, "将", id, "拉黑" + minutes + "分钟");
                return c.okMsg("已拉黑");
            });
            s.route(family + "BANNED", c -> {
                JsonObject room = familyRoom(c, family);
                String id = moderated(c, room);
                int minutes = c.intParam("time", 0);
                if (minutes <= 0) return c.fail("请选择禁言时长");
                put(c.store(), "room_bans", room, id, now() + minutes * 60L);
                log(c, room, "将", id, "禁言" + minutes + "分钟");
                return c.okMsg("已禁言");
            });
            s.route(family + "BANDLIST", c -> {
                JsonObject room = familyRoom(c, family);
                JsonArray rows = new JsonArray();
                for (JsonObject b : active(c, "room_bans", room)) {
                    JsonObject u = c.store().user(b.get("user_id").getAsString());
                    if (u == null) continue;
                    JsonObject row = person(u, "user_id", "nick_name", "header_img", "level");
                    row.addProperty("end_time", time(b.get("end_time").getAsLong()));
                    rows.add(row);
                }
                JsonObject o = c.okMsg("操作成功");
                o.add("rows", rows);
                return o;
            });
            s.route(family + "CANBANNED", c -> {
                JsonObject room = familyRoom(c, family);
                moderator(c, room);
                String id = c.param("id");
                JsonObject b = entry(c.store(), "room_bans", room, id);
                if (b == null || b.get("end_time").getAsLong() <= now()) return c.fail("该用户未被禁言");
                c.store().list("room_bans").remove(b);
                log(c, room, "解除了", id, "的禁言");
                return c.okMsg("已解除禁言");
            });
            s.route(family + "ROMVEBLACK", c -> {
                JsonObject room = familyRoom(c, family);
                moderator(c, room);
                String id = c.param("id");
                JsonObject b = entry(c.store(), "room_blacks", room, id);
                if (b == null || b.get("end_time").getAsLong() <= now()) return c.fail("该用户不在封禁名单");
                c.store().list("room_blacks").remove(b);
                log(c, room, "解封了", id, "");
                return c.okMsg("已解封");
            });
            s.route(family + "REQUEST", c -> {
                JsonObject room = familyRoom(c, family);
                String id = c.has("user_id") ? c.param("user_id") : c.uid();
                if (!id.equals(c.uid()) && power(c.store(), room, c.uid()) > 3) return c.fail("权限不够");
                if (c.store().user(id) == null) return c.fail("用户不存在");
                JsonObject mic = entry(c.store(), "room_mics", room, id);
                if (mic == null) {
                    mic = new JsonObject();
                    mic.add("room_id", room.get("room_id"));
                    mic.addProperty("user_id", id);
                    c.store().list("room_mics").add(mic);
                }
                mic.addProperty("type", c.intParam("type", 0));
                return c.okMsg("上麦成功");
            });
        }
        s.route("ROOMBLACKLIST", c -> {
            JsonObject room = room(c, c.param("room_id"));
            moderator(c, room);
            JsonArray rows = new JsonArray();
            for (JsonObject b : active(c, "room_blacks", room)) {
                JsonObject u = c.store().user(b.get("user_id").getAsString());
                if (u == null) continue;
                JsonObject row = person(u, "user_id", "nick_name", "header_img", "sex", "age", "level");
                row.addProperty("end_time", time(b.get("end_time").getAsLong()));
                rows.add(row);
            }
            return c.page(rows, 10);
        });
        s.route("ROOMLOG", c -> {
            JsonObject room = room(c, c.param("room_id"));
            moderator(c, room);
            List<JsonObject> logs = of(c, "room_logs", room);
            JsonArray rows = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) rows.add(logs.get(i));
            return c.page(rows, 10);
        });
        s.route("ROOMGIFT", c -> {
            JsonObject room = room(c, c.param("room_id"));
            moderator(c, room);
            List<JsonObject> gifts = of(c, "room_gifts", room);
            JsonArray rows = new JsonArray();
            for (int i = gifts.size() - 1; i >= 0; i--) {
                JsonObject g = gifts.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("nick_name", nick(c.store(), g.get("user_id").getAsString()));
                row.addProperty("to_user", nick(c.store(), g.get("to_user").getAsString()));
                row.add("create_time", g.get("create_time"));
                row.addProperty("total", g.get("total").getAsString());
                rows.add(row);
            }
            return c.page(rows, 10);
        });

        // rankings
        s.route("LOVELIST", c -> {
            String uid = c.user() == null ? null : c.user().get("user_id").getAsString();
            JsonArray rows = new JsonArray();
            List<JsonObject> loves = all(c.store().list("love_gifts"));
            for (int i = loves.size() - 1; i >= 0; i--) {
                JsonObject l = loves.get(i);
                JsonObject room = Store.find(c.store().list("rooms"), "room_id", l.get("room_id").getAsString());
                JsonObject row = pair(c.store(), l.get("user_id").getAsString(), l.get("to_user").getAsString());
                if (row == null || room == null) continue;
                row.add("thumbnail", l.get("thumbnail"));
                row.add("room_id", room.get("room_id"));
                row.add("room_name", room.get("room_name"));
                row.addProperty("formatTime", l.get("create_time").getAsString().substring(5, 16));
                row.add("is_lock", room.get("is_lock"));
                row.addProperty("power", room.get("user_id").getAsString().equals(uid) ? 1 : 4);
                row.add("password", room.get("password"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("data", rows);
            return c.ok(d);
        });
        s.route("PROTECTLIST", c -> {
            List<JsonObject> guards = active(c.store().list("guards"));
            guards.sort(Comparator.comparingDouble((JsonObject g) -> g.get("total").getAsDouble()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject g : guards) {
                if (rows.size() >= c.intParam("size", 30)) break;
                JsonObject row = pair(c.store(), g.get("user_id").getAsString(), g.get("guard_user").getAsString());
                if (row == null) continue;
                row.add("total", g.get("total"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("data", rows);
            return c.ok(d);
        });
        // CP ranking (the CP tier, type 3), or with "id" the guards of that user
        s.route("GUARDTLIST", c -> {
            List<JsonObject> guards = active(c.store().list("guards"));
            guards.sort(Comparator.comparingDouble((JsonObject g) -> g.get("total").getAsDouble()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject g : guards) {
                if (c.has("id") ? !g.get("guard_user").getAsString().equals(c.param("id")) : g.get("type").getAsInt() != 3) {
                    continue;
                }
                JsonObject row = pair(c.store(), g.get("user_id").getAsString(), g.get("guard_user").getAsString());
                if (row == null) continue;
                row.add("type", g.get("type"));
                row.add("total", g.get("total"));
                row.addProperty("end_time", time(g.get("end_time").getAsLong()).substring(0, 10));
                rows.add(row);
            }
            return c.page(rows, 10);
        });
        s.route("NONLETLIST", c -> {
            List<JsonObject> nobles = new ArrayList<>();
            for (JsonObject u : all(c.store().users())) if (noble(u) > 0) nobles.add(u);
            nobles.sort(Comparator.comparingInt(RoomApi::noble).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject u : nobles) {
                JsonObject row = person(u, "user_id", "nick_name", "header_img");
                row.addProperty("sign", u.has("sign") ? u.get("sign").getAsString() : "");
                row.addProperty("status", online(c.store(), u.get("user_id").getAsString()) ? "在线" : "离线");
                row.addProperty("noble_id", noble(u));
                rows.add(row);
            }
            return c.page(rows, 10);
        });
        // cid 2: luck (red-packet grabs); cid 1 / 3: a room's givers / receivers of gifts, "type" 1 day, 2 week, else all
        s.route("RANKLIST", c -> {
            Map<String, Double> totals = new LinkedHashMap<>();
            String cid = String.valueOf(c.param("cid"));
            if (cid.equals("2")) {
                for (JsonObject g : all(c.store().list("red_grabs"))) {
                    totals.merge(g.get("user_id").getAsString(), g.get("amount").getAsDouble(), Double::sum);
                }
            } else if (cid.equals("1") || cid.equals("3")) {
                JsonObject room = room(c, c.param("room_id"));
                int type = c.intParam("type", 3);
                String since = type == 1 ? time(now() - DAY) : type == 2 ? time(now() - 7 * DAY) : "";
                for (JsonObject g : of(c, "room_gifts", room)) {
                    if (g.get("create_time").getAsString().compareTo(since) < 0) continue;
                    totals.merge(g.get(cid.equals("1") ? "user_id" : "to_user").getAsString(), g.get("total").getAsDouble(), Double::sum);
                }
            } else {
                return c.fail("榜单不存在");
            }
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(totals.entrySet());
            ranked.sort(Map.Entry.<String, Double>comparingByValue().reversed());
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Double> e : ranked) {
                JsonObject u = c.store().user(e.getKey());
                if (u == null) continue;
                JsonObject row = person(u, "user_id", "nick_name", "header_img", "sex", "level");
                row.addProperty("total", String.format("%.2f", e.getValue()).replaceAll("\\.?0+$", ""));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("data", rows);
            return c.ok(d);
        });

        // guards and nobles, paid in diamonds
        s.route("GUARD", c -> c.ok(first(c.store(), "guard_prices")));
        // the guard levels user_id (default: the signed-in user) holds on id
        s.route("GUARDQUERY", c -> {
            String guardian = c.has("user_id") ? c.param("user_id") : c.uid();
            JsonArray levels = new JsonArray();
            for (JsonObject g : active(c.store().list("guards"))) {
                if (g.get("user_id").getAsString().equals(guardian) && g.get("guard_user").getAsString().equals(c.param("id"))) {
                    levels.add(g.get("type"));
                }
            }
            return c.ok(levels);
        });
        // type 0-2: the tier of GUARD's guard_1..guard_3 (level type + 1), one unit (30 days) more
        s.route("GUARDUSER", c -> {
            String uid = c.uid();
            String to = c.param("guard_user");
            int type = c.intParam("type", -1);
            if (c.store().user(to) == null) return c.fail("用户不存在");
            if (to.equals(uid)) return c.fail("不能守护自己");
            if (type < 0 || type > 2) return c.fail("请选择守护类型");
            int price = first(c.store(), "guard_prices").get("guard_" + (type + 1)).getAsInt();
            pay(c.store(), uid, price);
            JsonObject g = null;
            for (JsonObject o : all(c.store().list("guards"))) {
                if (o.get("user_id").getAsString().equals(uid) && o.get("guard_user").getAsString().equals(to)
                        && o.get("type").getAsInt() == type + 1) g = o;
            }
            if (g == null) {
                g = new JsonObject();
                g.addProperty("user_id", uid);
                g.addProperty("guard_user", to);
                g.addProperty("type", type + 1);
                g.addProperty("total", 0);
                g.addProperty("end_time", now());
                c.store().list("guards").add(g);
            }
            g.addProperty("total", g.get("total").getAsLong() + price);
            g.addProperty("end_time", Math.max(now(), g.get("end_time").getAsLong()) + 30 * DAY);
            return c.okMsg("开通成功");
        });
        s.route("BALANCE", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("total", String.valueOf(diamond(c.requireUser())));
            return c.ok(d);
        });
        // the offer ends "days" after it is first shown
        s.route("ACTVIEW", c -> {
            JsonObject offer = first(c.store(), "noble_offer");
            if (!offer.has("end_time")) offer.addProperty("end_time", now() + offer.get("days").getAsLong() * DAY);
            JsonObject d = new JsonObject();
            d.addProperty("end_time", offer.get("end_time").getAsString());
            d.add("config", offer.get("config"));
            return c.ok(d);
        });
        s.route("NOBLEACT", c -> {
            String uid = c.uid();
            JsonObject offer = first(c.store(), "noble_offer");
            if (offer.has("end_time") && offer.get("end_time").getAsLong() <= now()) return c.fail("活动已结束");
            JsonObject item = Store.find(offer.getAsJsonArray("config"), "id", c.param("id"));
            if (item == null) return c.fail("请选择购买项");
            int num = c.intParam("num", 0);
            if (num <= 0) return c.fail("请输入购买数量");
            pay(c.store(), uid, item.get("price").getAsLong() * num);
            JsonObject u = c.store().user(uid);
            long from = Math.max(now(), u.has("noble_time") ? u.get("noble_time").getAsLong() : 0);
            u.addProperty("noble_id", Math.max(noble(u), item.get("noble_id").getAsInt()));
            u.addProperty("noble_time", from + item.get("days").getAsLong() * DAY * num);
            return c.okMsg("购买成功");
        });

        // red packets: the grabs, newest first; getMine 1: the signed-in user's grabs and their sum as "total"
        s.route("REDPACKETS", c -> {
            String uid = c.has("getMine") ? c.uid() : null;
            JsonArray rows = new JsonArray();
            double sum = 0;
            List<JsonObject> grabs = all(c.store().list("red_grabs"));
            for (int i = grabs.size() - 1; i >= 0; i--) {
                JsonObject g = grabs.get(i);
                JsonObject p = Store.find(c.store().list("red_packets"), "id", g.get("red_packet_id").getAsString());
                JsonObject u = c.store().user(g.get("user_id").getAsString());
                if (p == null || u == null || (uid != null && !uid.equals(g.get("user_id").getAsString()))) continue;
                JsonObject sender = c.store().user(p.get("user_id").getAsString());
                JsonObject packet = new JsonObject();
                packet.add("user", sender == null ? new JsonObject() : person(sender, "nick_name", "header_img"));
                JsonObject row = new JsonObject();
                row.add("user", person(u, "nick_name", "header_img"));
                row.addProperty("amount", g.get("amount").getAsString());
                row.add("red_packet", packet);
                rows.add(row);
                sum += g.get("amount").getAsDouble();
            }
            JsonObject o = c.page(rows, Math.max(1, c.intParam("pageSize", 10)));
            if (uid != null) o.addProperty("total", String.format("%.2f", sum));
            return o;
        });

        s.route("MUSIC", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : all(c.store().list("music"))) {
                JsonObject row = m.deepCopy();
                row.addProperty("music_url", c.self() + "stub/music?id=" + m.get("music_id").getAsString());
                row.addProperty("music_state", 0);
                rows.add(row);
            }
            return c.page(rows, 10);
        });
        // a track's file: a short silent WAV
        s.path("/stub/music", c -> {
            if (Store.find(c.store().list("music"), "music_id", c.param("id")) == null) {
                c.status(404);
                return Call.answer(0, "歌曲不存在");
            }
            return silence();
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static List<JsonObject> all(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e.getAsJsonObject());
        return out;
    }

    /** The entries of list whose end_time has not passed. */
    static List<JsonObject> active(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(list)) if (o.get("end_time").getAsLong() > now()) out.add(o);
        return out;
    }

    static List<JsonObject> active(Call c, String key, JsonObject room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : of(c, key, room)) if (o.get("end_time").getAsLong() > now()) out.add(o);
        return out;
    }

    /** The entries of the list under key that belong to the room. */
    static List<JsonObject> of(Call c, String key, JsonObject room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(c.store().list(key))) {
            if (o.get("room_id").getAsString().equals(room.get("room_id").getAsString())) out.add(o);
        }
        return out;
    }

    static JsonObject entry(Store st, String key, JsonObject room, String userId) {
        for (JsonObject o : all(st.list(key))) {
            if (o.get("room_id").getAsString().equals(room.get("room_id").getAsString())
                    && o.get("user_id").getAsString().equals(userId)) return o;
        }
        return null;
    }

    static void put(Store st, String key, JsonObject room, String userId, long end) {
        JsonObject o = entry(st, key, room, userId);
        if (o == null) {
            o = new JsonObject();
            o.add("room_id", room.get("room_id"));
            o.addProperty("user_id", userId);
            st.list(key).add(o);
        }
        o.addProperty("end_time", end);
    }

    static JsonObject first(Store st, String key) {
        JsonArray list = st.list(key);
        if (list.size() == 0) throw new Call.Failure(0, "暂无数据");
        return list.get(0).getAsJsonObject();
    }

    static JsonObject room(Call c, String id) {
        JsonObject room = Store.find(c.store().list("rooms"), "room_id", id);
        if (room == null) throw new Call.Failure(0, "房间不存在");
        return room;
    }

    /** The room, when the endpoint's family (plain, DD, YL) serves its type. */
    static JsonObject familyRoom(Call c, String family) {
        JsonObject room = room(c, c.param("room_id"));
        int type = room.has("room_type") ? room.get("room_type").getAsInt() : 1;
        String wanted = type == 1 ? "" : type == 3 ? "DD" : "YL";
        if (!wanted.equals(family)) throw new Call.Failure(0, "房间类型不符");
        return room;
    }

    /** 1 the owner, 2 or 3 an admin, 4 anyone else. */
    static int power(Store st, JsonObject room, String userId) {
        if (room.get("user_id").getAsString().equals(userId)) return 1;
        JsonObject m = entry(st, "room_managers", room, userId);
        return m == null ? 4 : m.get("status").getAsInt();
    }

    /** The signed-in user, when they moderate the room. */
    static String moderator(Call c, JsonObject room) {
        String uid = c.uid();
        if (power(c.store(), room, uid) > 3) throw new Call.Failure(0, "权限不够");
        return uid;
    }

    /** The user named by "id". */
    static String target(Call c, JsonObject room) {
        String id = c.param("id");
        if (c.store().user(id) == null) throw new Call.Failure(0, "用户不存在");
        if (id.equals(c.uid())) throw new Call.Failure(0, "不能对自己操作");
        return id;
    }

    /** The user named by "id", when the signed-in user moderates the room with a lower power value. */
    static String moderated(Call c, JsonObject room) {
        String id = target(c, room);
        if (power(c.store(), room, moderator(c, room)) >= power(c.store(), room, id)) {
            throw new Call.Failure(0, "权限不够");
        }
        return id;
    }

    static void log(Call c, JsonObject room, String verb, String userId, String rest) {
        JsonObject l = new JsonObject();
        l.add("room_id", room.get("room_id"));
        l.addProperty("content", "<tag>" + nick(c.store(), c.uid()) + "<tag>" + verb + "<tag>" + nick(c.store(), userId)
                + "<tag>" + rest);
        l.addProperty("create_time", time(now()));
        c.store().list("room_logs").add(l);
    }

    static String nick(Store st, String userId) {
        JsonObject u = st.user(userId);
        return u == null ? "" : u.get("nick_name").getAsString();
    }

    static JsonObject person(JsonObject u, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, u.has(f) ? u.get(f) : new com.google.gson.JsonPrimitive(0));
        return o;
    }

    /** A giver and a receiver: user_id, nick_name, header_img, level, noble_id and the to_* of the receiver. */
    static JsonObject pair(Store st, String from, String to) {
        JsonObject u = st.user(from);
        JsonObject t = st.user(to);
        if (u == null || t == null) return null;
        JsonObject row = person(u, "user_id", "nick_name", "header_img", "level");
        row.addProperty("noble_id", noble(u));
        row.add("to_user", t.get("user_id"));
        row.add("to_nick_name", t.get("nick_name"));
        row.add("to_header_img", t.get("header_img"));
        return row;
    }

    /** The user's noble title (the user's "noble_id" until "noble_time"), 0 for none. */
    static int noble(JsonObject u) {
        boolean valid = u.has("noble_id") && u.has("noble_time") && u.get("noble_time").getAsLong() > now();
        return valid ? u.get("noble_id").getAsInt() : 0;
    }

    static boolean online(Store st, String userId) {
        return Store.find(st.list("room_online"), "user_id", userId) != null;
    }

    static long diamond(JsonObject u) {
        return u.has("diamond") ? u.get("diamond").getAsLong() : 0;
    }

    /** Takes price diamonds from the user; "余额不足" when the balance is short. */
    static void pay(Store st, String userId, long price) {
        JsonObject u = st.user(userId);
        if (diamond(u) < price) throw new Call.Failure(0, "余额不足");
        u.addProperty("diamond", diamond(u) - price);
    }

    static byte[] silence() {
        int rate = 8000, samples = 800;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) 128);
        return b.array();
    }
}
