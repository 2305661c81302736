// Stand-in for the Qiniu upload SDK's UpCompletionHandler (com.qiniu.android.storage), written from
// the project's calls only.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
