// Stand-in for OkGo's request base class (com.lzy.okgo.request.base.Request), written from the
// project's calls only. execute() sends the request for real through OkHttp 3 with OkGo's common
// headers; the answer is awaited before execute() returns (from the main thread the call itself runs
// on a worker thread), and the callbacks are then posted to the main thread in the order onStart,
// onSuccess (2xx) or onError (other status, or no answer: code -1 and the exception), onFinish.
// Awaiting the answer makes one idle of the main looper under Robolectric, the app's host, deliver
// them.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Request<T, R extends Request> {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "okgo-io");
        thread.setDaemon(true);
        return thread;
    });

    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.urlParams.putAll(params.urlParams);
        this.params.fileParams.putAll(params.fileParams);
        return (R) this;
    }

    /** The OkHttp request (address, method, body) that these params make. */
    protected abstract okhttp3.Request.Builder build();

    @SuppressWarnings("unchecked")
    public void execute(StringCallback callback) {
        Request<String, ? extends Request> self = (Request<String, ? extends Request>) (Request) this;
        HttpUtils.runOnUiThread(() -> callback.onStart(self));
        Response<String> response = send();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.code() >= 200 && response.code() < 300) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    private Response<String> send() {
        Callable<Response<String>> call = () -> {
            try {
                okhttp3.Request.Builder builder = build();
                for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().values.entrySet()) {
                    if (header.getValue() != null) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
                try (okhttp3.Response answer = OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute()) {
                    return new Response<>(answer.body() == null ? null : answer.body().string(), answer.code(), null);
                }
            } catch (IOException | IllegalArgumentException e) {
                return new Response<>(null, -1, e);
            }
        };
        try {
            return Looper.myLooper() == Looper.getMainLooper() ? IO.submit(call).get() : call.call();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new Response<>(null, -1, e);
        } catch (ExecutionException e) {
            return new Response<>(null, -1, e.getCause());
        } catch (Exception e) {
            return new Response<>(null, -1, e);
        }
    }
}
