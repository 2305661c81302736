// Stand-in for the Qiniu upload SDK's UploadManager (com.qiniu.android.storage), written from the
// project's calls only. Qiniu's cloud can't be reached, so put() uploads to the API stand-in instead:
// POST <tm.api.base>stub/qiniu/upload?key=…&token=… with the file's bytes as the body (tm.api.base is
// a system property, default http://127.0.0.1:8080/). The answer is awaited (from the main thread on a
// worker thread), then the handler's complete(key, info, response) is posted to the main thread;
// info.isOK() holds only for a 200 answer, response is the answer's JSON (null if it has none).
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "qiniu-upload");
        thread.setDaemon(true);
        return thread;
    });

    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (config.connectTimeout > 0) {
            builder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS);
        }
        if (config.responseTimeout > 0) {
            builder.readTimeout(config.responseTimeout, TimeUnit.SECONDS);
        }
        client = builder.build();
    }

    /** options: the callers pass null; nothing is read from it. */
    public void put(File file, String key, String token, UpCompletionHandler handler, Object options) {
        Outcome outcome;
        try {
            outcome = Looper.myLooper() == Looper.getMainLooper()
                    ? IO.submit(() -> upload(file, key, token)).get() : upload(file, key, token);
        } catch (Exception e) {
            outcome = new Outcome(new ResponseInfo(-1, String.valueOf(e)), null);
        }
        Outcome done = outcome;
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, done.info, done.response));
    }

    private Outcome upload(File file, String key, String token) {
        try {
            String url = System.getProperty("tm.api.base", "http://127.0.0.1:8080/") + "stub/qiniu/upload?key="
                    + encode(key) + "&token=" + encode(token);
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
            try (Response answer = client.newCall(request).execute()) {
                String body = answer.body() == null ? "" : answer.body().string();
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    json = null;
                }
                return new Outcome(new ResponseInfo(answer.code(), answer.code() == 200 ? null : body), json);
            }
        } catch (IOException | IllegalArgumentException e) {
            return new Outcome(new ResponseInfo(-1, String.valueOf(e)), null);
        }
    }

    /** URL-encoded UTF-8, a space as %20 (so that any query decoder reads it back). */
    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
    }

    private static final class Outcome {
        final ResponseInfo info;
        final JSONObject response;

        Outcome(ResponseInfo info, JSONObject response) {
            this.info = info;
            this.response = response;
        }
    }
}
