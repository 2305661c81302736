package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Part of the API stand-in (the app's backend can't be had): the routes of the start & shared base, and the paths of the
 * Qiniu and RongIM stand-ins (upload token, upload, stored files, IM connect, IM user names).
 * The start: CONFIG (seed "config"'s settings, "start_ads", "new_users"), SENSITIVE ("sensitive_words").
 * BaseActivity's jumps: ROOMCHECK ("rooms": room_id, user_id = owner, is_lock, password) and the family join
 * requests of Family_Msg_Activity: APPLYLIST, INVITE, REFUSE ("groups": id, user_id = owner, members = [user ids];
 * "group_applies": group_id, user_id, create_time).
 */
public class BaseApi {
    static void register(ApiServer s) {
        // QNBean: getToken() for the upload, getUrl() + the stored key for the file's address
        s.route("GET_QIUNIU_PIC_TOKEN", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("token", c.store().issueUploadToken());
            d.addProperty("url", c.self() + "stub/qiniu/");
            return c.ok(d);
        });
        s.route("CONFIG", c -> {
            JsonObject d = config(c.store()).deepCopy();
            d.remove("example_img_reg");
            d.remove("boy_tags");
            d.remove("girl_tags");
            d.add("ads", c.store().list("start_ads"));
            d.add("new_users", c.store().list("new_users"));
            return c.ok(d);
        });
        s.route("SENSITIVE", c -> {
            JsonObject d = new JsonObject();
            d.add("rows", c.store().list("sensitive_words"));
            return c.ok(d);
        });
        // ConversationCheckBean: is_lock, power (1 the room's owner, 4 anyone else), password
        s.route("ROOMCHECK", c -> {
            String uid = c.uid();
            JsonObject room = Store.find(c.store().list("rooms"), "room_id", c.param("room_id"));
            if (room == null) return c.fail("房间不存在");
            JsonObject d = new JsonObject();
            d.addProperty("is_lock", room.has("is_lock") ? room.get("is_lock").getAsInt() : 0);
            d.addProperty("power", room.has("user_id") && room.get("user_id").getAsString().equals(uid) ? 1 : 4);
            d.addProperty("password", room.has("password") ? room.get("password").getAsString() : "");
            return c.ok(d);
        });
        // MsgBean: {"data":[{user_id, nick_name, header_img, create_time}]}, the group's pending requests
        s.route("APPLYLIST", c -> {
            ownGroup(c, c.param("id"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : c.store().list("group_applies")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject u = c.store().user(a.get("user_id").getAsString());
                if (!a.get("group_id").getAsString().equals(c.param("id")) || u == null) continue;
                JsonObject row = new JsonObject();
                row.add("user_id", u.get("user_id"));
                row.add("nick_name", u.get("nick_name"));
                row.add("header_img", u.get("header_img"));
                row.add("create_time", a.get("create_time"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("data", rows);
            return c.ok(d);
        });
        // userIds (comma-separated) join the group; their requests are done
        s.route("INVITE", c -> {
            JsonObject g = ownGroup(c, c.param("group_id"));
            if (!g.has("members")) g.add("members", new JsonArray());
            for (String id : String.valueOf(c.param("userIds")).split(",")) {
                if (id.isEmpty() || c.store().user(id) == null) continue;
                removeApply(c.store(), c.param("group_id"), id);
                if (!g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(id))) {
                    g.getAsJsonArray("members").add(id);
                }
            }
            return c.okMsg("已同意");
        });
        s.route("REFUSE", c -> {
            ownGroup(c, c.param("group_id"));
            removeApply(c.store(), c.param("group_id"), c.param("user_id"));
            return c.okMsg("已拒绝");
        });
        s.path("/stub/qiniu/upload", BaseApi::upload);
        s.path("/stub/im/connect", c -> {
            JsonObject u = c.user();
            if (u == null) return c.fail("token无效");
            JsonObject d = new JsonObject();
            d.add("user_id", u.get("user_id"));
            return c.ok(d);
        });
        // the nickname the IM cloud knows for user_id (the app's server registers it with the token)
        s.path("/stub/im/user", c -> {
            JsonObject u = c.store().user(c.param("user_id"));
            if (u == null) return c.fail("用户不存在");
            JsonObject d = new JsonObject();
            d.add("nick_name", u.get("nick_name"));
            return c.ok(d);
        });
    }

    /** The app's settings: the seed's one "config" object. */
    static JsonObject config(Store st) {
        JsonArray list = st.list("config");
        if (list.size() == 0) list.add(new JsonObject());
        return list.get(0).getAsJsonObject();
    }

    /** The group with this id, when the signed-in user owns it; else answers a failure. */
    static JsonObject ownGroup(Call c, String id) {
        String uid = c.uid();
        JsonObject g = Store.find(c.store().list("groups"), "id", id);
        if (g == null) throw new Call.Failure(0, "家族不存在");
        if (!g.get("user_id").getAsString().equals(uid)) throw new Call.Failure(0, "只有族长可以审核");
        return g;
    }

    static void removeApply(Store st, String groupId, String userId) {
        JsonArray applies = st.list("group_applies");
        for (int i = applies.size() - 1; i >= 0; i--) {
            JsonObject a = applies.get(i).getAsJsonObject();
            if (a.get("group_id").getAsString().equals(groupId) && a.get("user_id").getAsString().equals(userId)) {
                applies.remove(i);
            }
        }
    }

    /** POST /stub/qiniu/upload?key=…&token=…, body = the file: stores it under key in tm.qiniu.dir. */
    static Object upload(Call c) throws Exception {
        JsonObject o = new JsonObject();
        if (!c.store().isUploadToken(c.param("token"))) {
            c.status(401);
            o.addProperty("error", "invalid token");
            return o;
        }
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(c.body());
        String hash = String.format("%040x", new BigInteger(1, sha1));
        String key = c.has("key") ? c.param("key") : hash;
        File f = new File(Store.qiniuDir(), key);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), c.body());
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        return o;
    }

    /** GET /stub/qiniu/<key>: the stored file (the address QNBean's url + key names). */
    static Object qiniuFile(Call c) throws Exception {
        File f = new File(Store.qiniuDir(), c.path().substring("/stub/qiniu/".length()));
        if (f.isFile()) return Files.readAllBytes(f.toPath());
        c.status(404);
        return Call.answer(0, "文件不存在");
    }
}
