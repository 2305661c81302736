package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Part of the API stand-in (the app's backend can't be had): A0's routes (start & shared base), and the paths of the
 * Qiniu and RongIM stand-ins (upload token, upload, stored files, IM connect).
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
        s.path("/stub/qiniu/upload", BaseApi::upload);
        s.path("/stub/im/connect", c -> {
            JsonObject u = c.user();
            if (u == null) return c.fail("token无效");
            JsonObject d = new JsonObject();
            d.add("user_id", u.get("user_id"));
            return c.ok(d);
        });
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
