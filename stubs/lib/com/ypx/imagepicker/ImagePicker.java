// Stand-in for the image picker library (com.ypx.imagepicker), written from the project's calls
// only. The device's gallery and camera can't be had: picking hands the listener, right away on the
// main thread, the image files found in the app's external Pictures folder
// (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)), sorted by name. The list may be
// empty, as after a cancelled pick.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** The camera's stand-in: the first image of the Pictures folder is the "photo". */
    public static void takePhoto(Activity activity, String imageName, boolean saveInDCIM,
                                 OnImagePickCompleteListener listener) {
        deliver(listener, find(activity, MimeType.ofImage(), 1, false));
    }

    static ArrayList<ImageItem> find(Context context, Set<MimeType> types, int maxCount, boolean cropped) {
        ArrayList<ImageItem> items = new ArrayList<>();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return items;
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        for (File file : files) {
            if (items.size() >= maxCount) {
                break;
            }
            if (file.isFile() && types.contains(MimeType.ofFileName(file.getName()))) {
                items.add(new ImageItem(file.getPath(), cropped ? file.getPath() : null));
            }
        }
        return items;
    }

    static void deliver(OnImagePickCompleteListener listener, ArrayList<ImageItem> items) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onImagePickComplete(items);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onImagePickComplete(items));
        }
    }
}
