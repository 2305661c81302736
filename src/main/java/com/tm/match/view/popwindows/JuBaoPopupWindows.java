/*
 * Shows a full-screen "more" menu for a feed post as soon as it is constructed. Its two buttons
 * both close it, but only 删除 first calls the optional showPhoto callback.
 */
package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 动态的“更多”菜单，创建即显示：“删除”回调 ShowPhoto.Onclick() 后关闭，“取消”只关闭。
 */
public class JuBaoPopupWindows extends PopupWindow {
    TextView delete_tv, cancel_tv;
    ShowPhoto showPhoto;

    public interface ShowPhoto {
        void Onclick();
    }

    public void setShowPhoto(ShowPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    public JuBaoPopupWindows(Activity context, View parent) {
        super(context);
        View view = View.inflate(context, R.layout.jubaopopupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Shown from the bottom of the parent's window before the buttons are wired, all within
        // the constructor.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        delete_tv = view.findViewById(R.id.delete_tv);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        delete_tv.setOnClickListener(v -> {
            // The callback is optional; when none is set, 删除 simply closes the menu.
            if (showPhoto != null) {
                showPhoto.Onclick();
            }
            dismiss();
        });
        cancel_tv.setOnClickListener(v -> dismiss());
    }
}
