/*
 * Full-screen bottom popup with a wheel for choosing a body weight; when ok is tapped, it passes
 * the chosen label text to a Tg_Listener. init builds the wheel's 27 labels, shows five rows at
 * once and preselects one. The wheel's selection listener keeps the current label in minute and ok
 * hands that field on, so the two handlers share it. The listener must be set with setTg_listener
 * before ok is tapped.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WeightPopWiondow extends PopupWindow {
    TextView cancle_tv,title_tv,ok_tv;
    WheelView minit_view;
    Tg_Listener tg_listener;
    /**
     * Label last reported by the wheel's selection listener. It is null until that listener first
     * fires, and it is passed to the callback as it stands.
     */
    String minute;
    /**
     * Index in this list equals wheel position, which is how onItemSelected maps a position back
     * to its label.
     */
    List<String> minitstrings;
    RelativeLayout pop_layout;
    public WeightPopWiondow(Context context, View anchor) {
        super(context);
        init(context, anchor);
    }
    void init(Context context,View anchor){

        View view = View.inflate(context, R.layout.birthdaypopwiondow,null);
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

        pop_layout=view.findViewById(R.id.pop_layout);
        cancle_tv=view.findViewById(R.id.cancle_tv);
        title_tv=view.findViewById(R.id.title_tv);
        ok_tv=view.findViewById(R.id.ok_tv);
        minit_view=view.findViewById(R.id.daty_view);

        title_tv.setText("请选择体重");
        // A tap on the pop_layout background closes the popup without reporting, just like cancel.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter displays the strings later given to setWheelData, one per row.
        minit_view.setWheelAdapter(new ArrayWheelAdapter(context)); // 文本数据源
        minit_view.setSkin(WheelView.Skin.None); // 无皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor=Color.parseColor("#ffffff");
        style.selectedTextColor= Color.parseColor("#FF9727");
        style.selectedTextZoom=1.5f;
        minit_view.setStyle(style);
        minitstrings=new ArrayList<>();
        // Position p from 1 to 25 maps to 40+p kg; positions 0 and 26 are the open-ended bounds
        // below 41kg and above 65kg.
        minitstrings.add("40kg以下");
        minitstrings.add("41kg");
        minitstrings.add("42kg"); minitstrings.add("43kg");  minitstrings.add("44kg");
        minitstrings.add("45kg");minitstrings.add("46kg");minitstrings.add("47kg");
        minitstrings.add("48kg");  minitstrings.add("49kg"); minitstrings.add("50kg");
        minitstrings.add("51kg");  minitstrings.add("52kg"); minitstrings.add("53kg");
        minitstrings.add("54kg");minitstrings.add("55kg");minitstrings.add("56kg");
        minitstrings.add("57kg");minitstrings.add("58kg");minitstrings.add("59kg");
        minitstrings.add("60kg");minitstrings.add("61kg");minitstrings.add("62kg");
        minitstrings.add("63kg");minitstrings.add("64kg");minitstrings.add("65kg");
        minitstrings.add("65kg以上");

        minit_view.setWheelData(minitstrings);

        minit_view.setWheelSize(5);
        // Position 5 is 45kg: index 0 holds 40kg以下 and 41kg starts at index 1.
        minit_view.setSelection(5);
        minit_view.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                minute=minitstrings.get(position);
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before dismiss, carrying the label from the most recent
                // selection event.
                tg_listener.Onclick(minute);
                dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });




    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(String body);
    }

}
