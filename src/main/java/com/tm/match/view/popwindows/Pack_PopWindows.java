/*
 * Shows a full-screen treasure-box notice from its constructor through init. boxType picks the
 * image and text. A tap on the background closes it. 开启 closes it and then opens
 * Open_Pack_Popwindows with the box's reward list, the same context and the same anchor view.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.bean.activity.BoxBean;

/**
 * 宝箱弹窗，创建即显示。boxType 4/5/6 为铜/银/金宝箱；点“开启”后关闭，并用 Open_Pack_Popwindows 显示宝箱里的奖品。
 * 点背景关闭。
 */
public class Pack_PopWindows extends PopupWindow {
    LinearLayout pack_pop_layout;
    ImageView pack_iv;
    TextView pack_name_tv, pack_open_tv;

    public Pack_PopWindows(Context context, View view, BoxBean boxBean, int boxType) {
        super(context);
        // Everything, including showing the window, happens in init, so the notice is visible as
        // soon as construction finishes.
        init(context, view, boxBean, boxType);
    }

    void init(Context context, View view, BoxBean boxBean, int boxType) {
        View v = View.inflate(context, R.layout.pack_popwindows, null);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pack_pop_layout = v.findViewById(R.id.pack_pop_layout);
        pack_iv = v.findViewById(R.id.pack_iv);
        pack_name_tv = v.findViewById(R.id.pack_name_tv);
        pack_open_tv = v.findViewById(R.id.pack_open_tv);
        // Only 5 and 6 have their own branches. 4 and any other value fall through to the copper
        // image and text.
        if (boxType == 5) {
            pack_iv.setImageResource(R.mipmap.argentum);
            pack_name_tv.setText("恭喜获得银宝箱");
        } else if (boxType == 6) {
            pack_iv.setImageResource(R.mipmap.gold);
            pack_name_tv.setText("恭喜获得金宝箱");
        } else {
            pack_iv.setImageResource(R.mipmap.cuprum);
            pack_name_tv.setText("恭喜获得铜宝箱");
        }
        pack_pop_layout.setOnClickListener(v1 -> dismiss());
        pack_open_tv.setOnClickListener(v1 -> {
            // This notice is dismissed first; the reward window is then created with
            // boxBean.getList() and the same boxType, so boxBean must be non-null here.
            dismiss();
            new Open_Pack_Popwindows(context, view, boxBean.getList(), boxType);
        });
    }
}
