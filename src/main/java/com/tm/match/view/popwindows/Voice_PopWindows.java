/*
 * Full-screen bottom popup that offers three choices, reports each as an int code to a
 * VoiceListerner, then closes itself; two other views close it without reporting anything. The
 * constructor inflates, shows and wires everything at once, so the listener can only be attached
 * after the window is visible, through setVoiceListerner. It must be set before any choice is
 * tapped, because the click handlers call it directly.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

public class Voice_PopWindows extends PopupWindow {
    TextView item_popupwindows_camera,item_popupwindows_Photo,delete_Photo,item_popupwindows_cancel;
    View item_v;
    /**
     * Receiver of the choice codes; null until setVoiceListerner is called.
     */
    VoiceListerner voiceListerner;
    public Voice_PopWindows(Context context, View anchor) {
        super(context);
        init(context, anchor);
    }
    public void setVoiceListerner(VoiceListerner voiceListerner) {
        this.voiceListerner = voiceListerner;
    }

    void init(Context context, View anchor) {
        View view = View.inflate(context, R.layout.voice_popwindows,null);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(anim);
// 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
// 设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
// 设置背景
        setBackgroundDrawable(new BitmapDrawable());
// 设置可以获取焦点
        setFocusable(true);
// 设置可以触摸弹出框以外的区域
        setOutsideTouchable(true);
// 设置popupwindow内容为布局
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0,0);

        item_v=view.findViewById(R.id.item_v);
        item_popupwindows_camera = view.findViewById(R.id.item_popupwindows_camera);
        item_popupwindows_Photo = view.findViewById(R.id.item_popupwindows_Photo);
        delete_Photo = view.findViewById(R.id.delete_Photo);
        item_popupwindows_cancel = view.findViewById(R.id.item_popupwindows_cancel);
        // Codes are 0 for item_popupwindows_camera, 1 for item_popupwindows_Photo and 2 for
        // delete_Photo. The callback runs before dismiss, so the receiver sees the choice while
        // the popup is still showing.
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceListerner.Listener(1);
                dismiss();
            }
        });
        delete_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceListerner.Listener(2);
                dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceListerner.Listener(0);
                dismiss();
            }
        });
        // item_v and the cancel view both dismiss without calling the listener, so a cancelled
        // popup sends no code at all.
        item_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Type is 0, 1 or 2, as set by the three choice handlers above.
     */
    public interface VoiceListerner {
        void Listener(int Type);
    }
}
