// Stand-in for OkGo's GET request (com.lzy.okgo.request), written from the project's calls only.
// The params go in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        HttpUrl address = HttpUrl.parse(url);
        if (address == null) {
            throw new IllegalArgumentException("not an http(s) address: " + url);
        }
        HttpUrl.Builder query = address.newBuilder();
        for (Map.Entry<String, String> param : params.urlParams.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(query.build()).get();
    }
}
