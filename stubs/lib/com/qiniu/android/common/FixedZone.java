// Stand-in for the Qiniu upload SDK's FixedZone (com.qiniu.android.common), written from the
// project's calls only. The zone is kept in the Configuration but chooses no host: the stand-in
// UploadManager always uploads to the API stand-in.
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zone0 = new FixedZone("z0");

    public final String name;

    public FixedZone(String name) {
        this.name = name;
    }
}
