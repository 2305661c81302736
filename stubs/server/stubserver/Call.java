package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in (the app's backend can't be had): one request as a handler sees it,
 * with the helpers that build the BaseBean answers {"code":…,"msg":…,"data":…}.
 */
public class Call {
    /** Thrown to answer a failure at once, e.g. {"code":-1,"msg":"请先登录"}. */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Store store;
    private final String path;
    private final Map<String, List<String>> params;
    private final Map<String, byte[]> files;
    private final String headerToken;
    private final String host;
    private final byte[] body;
    int status = 200;

    Call(Store store, String path, Map<String, List<String>> params, Map<String, byte[]> files,
         String headerToken, String host, byte[] body) {
        this.store = store;
        this.path = path;
        this.params = params;
        this.files = files;
        this.headerToken = headerToken;
        this.host = host;
        this.body = body;
    }

    public Store store() {
        return store;
    }

    /** The request's path, e.g. "/api/LOGIN". */
    public String path() {
        return path;
    }

    /** The first value of a query or form param; null when absent. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** True when the param is sent and not empty. */
    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    /** The bytes of a multipart file part; null when absent. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** The raw request body. */
    public byte[] body() {
        return body;
    }

    /** This server's own address as the client reached it, e.g. "http://127.0.0.1:8080/". */
    public String self() {
        return "http://" + host + "/";
    }

    public void status(int code) {
        status = code;
    }

    /** The user named by the "token" param, else by the "token" header; null if none or invalid. */
    public JsonObject user() {
        String t = has("token") ? param("token") : headerToken;
        String id = store.userIdOf(t);
        return id == null ? null : store.user(id);
    }

    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) throw new Failure(-1, "请先登录");
        return u;
    }

    /** The signed-in user's id; answers "请先登录" when there is none. */
    public String uid() {
        return requireUser().get("user_id").getAsString();
    }

    public JsonObject ok(Object data) {
        JsonObject o = okMsg("操作成功");
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data));
        return o;
    }

    public JsonObject ok() {
        return ok(null);
    }

    public JsonObject okMsg(String msg) {
        return answer(1, msg);
    }

    public JsonObject fail(String msg) {
        return answer(0, msg);
    }

    public static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * One page of the list, chosen by the "page" param (1-based, default 1):
     * ok({"data":[…pageSize items…],"hasNext":…}).
     */
    public JsonObject page(JsonArray list, int pageSize) {
        int page = Math.max(1, intParam("page", 1));
        int from = (page - 1) * pageSize;
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + pageSize); i++) slice.add(list.get(i));
        JsonObject data = new JsonObject();
        data.add("data", slice);
        data.addProperty("hasNext", from + pageSize < list.size());
        return ok(data);
    }
}
