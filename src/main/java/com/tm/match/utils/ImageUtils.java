/*
 * Static helpers for photo handling. getBitmapDegree turns a file's EXIF orientation into degrees,
 * rotateBitmap applies such an angle, getBitmapFromUri decodes an image through the content
 * resolver, and saveImageToGallery writes a bitmap as JPEG. Their results chain: a degree from
 * getBitmapDegree can be passed to rotateBitmap, and that bitmap to saveImageToGallery.
 */
package com.tm.match.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具：读拍摄方向、按方向旋转、另存为 JPEG。
 */
public class ImageUtils {

    /** 图片 EXIF 里记下的旋转角度（0/90/180/270），读不到为 0。 */
    public static int getBitmapDegree(String path) {
        try {
            // A missing orientation tag reads as NORMAL. Mirrored or transposed orientations fall
            // to the default branch and also give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as unrotated rather than failing.
            return 0;
        }
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // BitmapFactory returns null when the data cannot be decoded.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotated image is drawn into a bitmap sized to the rotated bounds, with filtering on
        // to smooth it. Example: 90 degrees on a 400x300 bitmap yields 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 存到应用外部 Pictures 目录，返回文件路径；失败返回 null。 */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // The name is the current time in milliseconds, so saves in different milliseconds get
        // different files. The folder is app-specific external storage.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
