// Stand-in for the image picker's OnImagePickCompleteListener (com.ypx.imagepicker.data), written
// from the project's calls only.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
