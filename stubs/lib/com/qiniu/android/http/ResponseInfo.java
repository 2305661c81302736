// Stand-in for the Qiniu upload SDK's ResponseInfo (com.qiniu.android.http), written from the
// project's calls only: the outcome of one stand-in upload.
package com.qiniu.android.http;

public class ResponseInfo {
    /** The HTTP status of the upload's answer, or -1 when no answer came. */
    public final int statusCode;
    /** Why the upload failed, or null. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
