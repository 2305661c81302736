/*
 * Shows a photo action sheet at the bottom of the anchor's window as soon as it is constructed,
 * and dims the given activity while the sheet is up. Each choice goes through choose, which closes
 * the sheet and then reports a code to the optional showPhoto callback. The dismiss listener
 * restores full opacity, so every way of closing undoes the dimming.
 */
package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 选照片的底部菜单，创建即显示：“拍照”回调 1，“从相册选择”回调 2，“删除”（setHasDelete(true) 时才有）回调 3，
 * 选后关闭；“取消”只关闭。显示期间 activity 的窗口变暗，关闭后还原。
 */
public class PopupWindows extends PopupWindow {
    TextView camera_tv, photo_tv, delete_tv, cancel_tv;
    showPhoto showPhoto;

    /**
     * context is used to inflate the sheet; activity is the one whose window is dimmed and
     * restored. The two may be the same activity.
     */
    public PopupWindows(Activity context, View anchor, Activity activity) {
        super(context);
        View view = View.inflate(context, R.layout.popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Sets the activity window to half opacity. Outside touches, 取消 and choose all end in
        // dismiss, which sets it back to 1.
        setAlpha(activity, 0.5f);
        setOnDismissListener(() -> setAlpha(activity, 1f));

        camera_tv = view.findViewById(R.id.camera_tv);
        photo_tv = view.findViewById(R.id.photo_tv);
        delete_tv = view.findViewById(R.id.delete_tv);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        camera_tv.setOnClickListener(v -> choose(1));
        photo_tv.setOnClickListener(v -> choose(2));
        delete_tv.setOnClickListener(v -> choose(3));
        cancel_tv.setOnClickListener(v -> dismiss());
    }

    private void choose(int code) {
        // Dismissing first means the opacity is already restored when the callback starts, for
        // example before a camera screen opens.
        dismiss();
        if (showPhoto != null) {
            showPhoto.onclick(code);
        }
    }

    private static void setAlpha(Activity activity, float alpha) {
        // The alpha takes effect only once the changed layout params are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setHasDelete(boolean hasDelete) {
        // Can be called at any time after construction, because delete_tv is looked up in the
        // constructor.
        delete_tv.setVisibility(hasDelete ? View.VISIBLE : View.GONE);
    }

    public void setShowPhoto(showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    public interface showPhoto {
        void onclick(int code);
    }
}
