// Stand-in for the image picker's ImageItem (com.ypx.imagepicker.bean), written from the project's
// calls only: one picked image file.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;

public class ImageItem {
    private final String path;
    private final String cropUrl;

    public ImageItem(String path, String cropUrl) {
        this.path = path;
        this.cropUrl = cropUrl;
    }

    public String getPath() {
        return path;
    }

    /** The cropped file's path (the stand-in can't crop: the picked file itself), or null. */
    public String getCropUrl() {
        return cropUrl;
    }

    public Uri getUri() {
        return Uri.fromFile(new File(path));
    }
}
