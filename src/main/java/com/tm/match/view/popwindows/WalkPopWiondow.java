/*
 * Full-screen bottom popup with two choices, reported to a Tg_Listener as 2 for jin_tv and 1 for
 * pay_tv before it closes. Unlike the other popups here it is neither focusable nor
 * outside-touchable, and taps on its background are swallowed, so it closes through a choice or
 * through a back key seen by pop_layout. The listener must be set through setTg_listener before a
 * choice is tapped.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;

public class WalkPopWiondow extends PopupWindow {
    TextView jin_tv,pay_tv;
    RelativeLayout pop_layout;
    /**
     * Receives the choice code; null until setTg_listener is called.
     */
    Tg_Listener tg_listener;
    public WalkPopWiondow(Context context, View anchor) {
        super(context);
        init(context, anchor);
    }
    void init(Context context,View anchor){

        View view = View.inflate(context, R.layout.walkpopwiondow1,null);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(anim);
// 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
// 设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
// 设置背景
        setBackgroundDrawable(new BitmapDrawable());
// 设置不可获取焦点
        setFocusable(false);
// 设置不可触摸弹出框以外的区域
        setOutsideTouchable(false);
// 设置popupwindow内容为布局
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0,0);

        pop_layout=view.findViewById(R.id.pop_layout);
        jin_tv=view.findViewById(R.id.jin_tv);
        pay_tv=view.findViewById(R.id.pay_tv);

        // Attaching any click listener makes pop_layout clickable, which is what lets it consume
        // the tap.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截背景点击，不关闭弹窗
            }
        });
        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tg_listener.Onclick(2);
                dismiss();
            }
        });
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tg_listener.Onclick(1);
                dismiss();
            }
        });
        pop_layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back key-down the popup closes. Both branches return false, so the event is
                // never consumed and other handlers still see it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_BACK)){
                    dismiss();
                    return false;
                }
                return false;
            }
        });
    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int Type);
    }
}
