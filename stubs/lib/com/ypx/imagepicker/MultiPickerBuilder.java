// Stand-in for the image picker's builder that ImagePicker.withMulti returns (com.ypx.imagepicker),
// written from the project's calls only. The file types (mimeTypes minus filterMimeTypes) and the
// max count choose the files handed over; the other settings, which concern the picker's screens,
// are accepted and change nothing.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final Set<MimeType> types = MimeType.ofImage();
    private int maxCount = Integer.MAX_VALUE;

    MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        types.retainAll(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        for (MimeType type : mimeTypes) {
            types.remove(type);
        }
        return this;
    }

    /** Hands over up to the max count of images. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.deliver(listener, ImagePicker.find(activity, types, maxCount, false));
    }

    /** Hands over one image, its crop path being the file itself (nothing can be cropped here). */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.deliver(listener, ImagePicker.find(activity, types, 1, true));
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> items) {
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> items) {
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean save) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        return this;
    }
}
