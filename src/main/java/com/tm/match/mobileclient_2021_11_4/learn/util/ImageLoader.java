/*
 * Static helper that gives an image path to Glide, which loads it asynchronously into the given
 * ImageView.
 */
package com.tm.match.mobileclient_2021_11_4.learn.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private ImageLoader() {
        new JsonUtils();
    }

    /**
     * The Glide request follows the lifecycle of the context passed in.
     */
    public static void loadImage(Context context, String imgPath, ImageView img) {
        Glide.with(context)
                .load(imgPath)
                .into(img);


    }

}
