package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the API stand-in (the app's backend can't be had): its in-memory state. The data is
 * seed.json (class path root) as plain Gson trees: each top-level key of the seed is a list that
 * {@link #list(String)} hands out. Tokens and SMS codes live beside it; {@link #reset()} drops all
 * changes.
 */
public class Store {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long CODE_MILLIS = 5 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private final Map<String, Long> counters = new HashMap<>();
    private final Map<String, String> loginTokens = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();

    public Store() {
        reset();
    }

    /** Back to the seed; issued tokens and codes are forgotten. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        counters.clear();
        loginTokens.clear();
        uploadTokens.clear();
        codes.clear();
        codeTimes.clear();
    }

    /** The top-level list under key (made empty when the seed lacks it). */
    public synchronized JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    public JsonArray users() {
        return list("users");
    }

    public synchronized JsonObject user(String id) {
        return find(users(), "user_id", id);
    }

    public synchronized JsonObject userByPhone(String phone) {
        return find(users(), "phone", phone);
    }

    /** The first object of list whose field equals value (as a string); null if none. */
    public static JsonObject find(JsonArray list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            if (e.isJsonObject() && e.getAsJsonObject().has(field)
                    && value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A fresh id for the list named kind: one above the highest "id" (for "users": "user_id", at
     * least 10000000, so user ids have 8 digits) it holds or has handed out.
     */
    public synchronized String nextId(String kind) {
        String field = kind.equals("users") ? "user_id" : "id";
        long n = counters.computeIfAbsent(kind, k -> {
            long max = k.equals("users") ? 10000000L : 0L;
            for (JsonElement e : list(k)) {
                try {
                    max = Math.max(max, e.getAsJsonObject().get(field).getAsLong());
                } catch (RuntimeException ignored) {
                    // not a numbered object
                }
            }
            return max;
        }) + 1;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    private String hex(int chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < chars; i++) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    /** A login token: the 8-digit user id, then 24 random hex characters. */
    public synchronized String issueToken(String userId) {
        String t = userId + hex(24);
        loginTokens.put(t, userId);
        return t;
    }

    /** The user id a login token names; null for an unknown token. */
    public synchronized String userIdOf(String token) {
        return token == null ? null : loginTokens.get(token);
    }

    public synchronized String issueUploadToken() {
        String t = "qn" + hex(32);
        uploadTokens.add(t);
        return t;
    }

    public synchronized boolean isUploadToken(String token) {
        return token != null && uploadTokens.contains(token);
    }

    /** A random 6-digit SMS code for the phone, replacing an earlier one. */
    public synchronized String newCode(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, c);
        codeTimes.put(phone, System.currentTimeMillis());
        return c;
    }

    /** Tests only (as a test reads the SMS): the last code sent to the phone, or null. */
    public synchronized String codeOf(String phone) {
        return codes.get(phone);
    }

    /** True when code is the phone's last code and not older than 5 minutes. */
    public synchronized boolean checkCode(String phone, String code) {
        Long at = codeTimes.get(phone);
        return code != null && !code.isEmpty() && code.equals(codes.get(phone))
                && System.currentTimeMillis() - at <= CODE_MILLIS;
    }

    /** Billing: only a test's own Java call marks a user paid (is_pay 1) or not. */
    public synchronized void setPaid(String userId, boolean paid) {
        user(userId).addProperty("is_pay", paid ? 1 : 0);
    }

    /** Billing: only a test's own Java call sets a user's VIP end (member_time, seconds). */
    public synchronized void setMember(String userId, long until) {
        user(userId).addProperty("member_time", until);
    }

    /** Where uploads are kept: system property tm.qiniu.dir, default java.io.tmpdir/tm-qiniu. */
    public static File qiniuDir() {
        return new File(System.getProperty("tm.qiniu.dir",
                new File(System.getProperty("java.io.tmpdir"), "tm-qiniu").getPath()));
    }
}
