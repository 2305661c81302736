// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry here serves: written from the
// project's calls only. Requests go out for real through OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** Headers sent with every request from now on; a later value replaces an earlier one. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.values.putAll(headers.values);
        }
        return this;
    }

    /** A copy of the common headers (used by the requests). */
    public HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        synchronized (commonHeaders) {
            copy.values.putAll(commonHeaders.values);
        }
        return copy;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
