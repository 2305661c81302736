// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), written from the project's calls only.
// Every method runs on the Android main thread: onStart, then onSuccess (2xx answer) or onError
// (other status or no answer), then onFinish.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {
    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }

    public void onFinish() {
    }
}
