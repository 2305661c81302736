/*
 * Wraps Glide to load an image (a URL, file path or resource id) into an ImageView with either a
 * circle crop or center-crop plus rounded corners. One lazily created instance is shared.
 */
package com.tm.match.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片：圆形、圆角。图片可以是地址、文件路径或资源 id。
 */
public class ImageLoaderUtil {
    private static ImageLoaderUtil instance;

    public static ImageLoaderUtil getInstance() {
        // The first call creates the instance, and later calls return it.
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void loadCircleImage(Context context, Object image, ImageView imageView) {
        Glide.with(context).load(image).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * radius 为圆角半径（dp）。
     */
    public void loadRoundImage(Context context, Object image, ImageView imageView, int radius) {
        // Converts dp to px with the display density and keeps the result at least 1. Example:
        // radius 8 at density 3 gives 24 px, and radius 0 gives 1 px.
        int px = Math.max(1, (int) (radius * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(image).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }
}
