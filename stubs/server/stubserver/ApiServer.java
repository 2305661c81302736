package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The API stand-in: the app's backend can't be had, so this small HTTP server (JDK httpserver +
 * Gson) answers every endpoint of common.api.URLs (path "/api/" + the constant's name) from
 * in-memory state seeded from seed.json, plus the Qiniu upload and RongIM connect stand-in paths.
 * <p>
 * Start: {@code mvn -B -q compile exec:java -Dexec.mainClass=stubserver.ApiServer [-Dtm.api.port=8080]}
 * (it listens on 127.0.0.1 only and prints its address); tests call TestApi.start().
 * Settings (system properties): tm.api.port (port for main, default 8080); tm.qiniu.dir (where
 * uploads are stored, default java.io.tmpdir/tm-qiniu). The app finds it through tm.api.base.
 * <p>
 * Routes live in the area classes (BaseApi, LoginApi, …), each registering its own in register().
 */
public class ApiServer {
    /** One endpoint: returns the answer (usually c.ok(…) / c.fail(…)), serialised with Gson. */
    public interface Route {
        Object handle(Call c) throws Exception;
    }

    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public ApiServer() {
        BaseApi.register(this);
        LoginApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        SocialApi.register(this);
        MomentApi.register(this);
        RoomApi.register(this);
        MineApi.register(this);
        SkillPayApi.register(this);
        PlaneApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(Integer.getInteger("tm.api.port", 8080));
        System.out.println("API stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    /** Starts a server on 127.0.0.1 at port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed. */
    public void reset() {
        store.reset();
    }

    public Store store() {
        return store;
    }

    /** Registers the endpoint named like its URLs constant: path "/api/" + name. */
    public void route(String name, Route r) {
        path("/api/" + name, r);
    }

    /** Registers an endpoint under its full path (the stand-ins' own paths, e.g. "/stub/im/connect"). */
    public void path(String path, Route r) {
        // One handler per path: an area that needs another area's path extends that handler (e.g. CATE and
        // CATE_DETAIL are HomeApi's, FOLLOW SocialApi's, GETUSER_INFO MineApi's, CHANGE_USER LoginApi's).
        if (routes.put(path, r) != null) throw new IllegalStateException(path + " is registered twice");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, List<String>> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseUrlencoded(ex.getRequestURI().getRawQuery(), params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlencoded(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            }
            Call c = new Call(store, path, params, files, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("Host"), body);
            Route r = routes.get(path);
            Object answer;
            if (r == null && path.startsWith("/stub/qiniu/") && !path.equals("/stub/qiniu/upload")) {
                r = BaseApi::qiniuFile;
            }
            if (r == null) {
                c.status = 404;
                answer = Call.answer(0, "接口不存在");
            } else if (path.startsWith("/api/") && c.param("app_sign") != null && !c.param("app_sign").equals(sign(params))) {
                answer = Call.answer(0, "签名错误");
            } else {
                try {
                    synchronized (store) {
                        answer = r.handle(c);
                    }
                } catch (Call.Failure f) {
                    answer = Call.answer(f.code, f.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    answer = Call.answer(0, "服务器错误");
                }
            }
            byte[] out;
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                out = (answer instanceof JsonElement ? answer.toString() : Store.GSON.toJson(answer))
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(c.status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /** Tools.getSign's app_sign: lowercase hex MD5 of the sorted "key=value&…" of every param but app_sign. */
    static String sign(Map<String, List<String>> params) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, List<String>> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("app_sign")) continue;
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=').append(e.getValue().get(0));
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseUrlencoded(String s, Map<String, List<String>> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Text parts become params; parts with a filename are kept as bytes. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> params,
                                       Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(headers, "filename") != null) {
                files.put(name, bytes);
            } else {
                params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
