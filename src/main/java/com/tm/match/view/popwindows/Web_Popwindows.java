/*
 * Full-screen bottom popup that shows the given content string rendered as HTML and closes when
 * qq_tv is tapped. Everything happens in the constructor through init, and nothing is reported
 * back to the caller.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

public class Web_Popwindows extends PopupWindow {
    LinearLayout tg_p_layout;
    TextView  qq_tv,content_tv;
    public Web_Popwindows(Context context, View anchor, String  content) {
        super(context);
        init(context, anchor, content);
    }
    void init (Context context, View anchor, String  content){
        View view = View.inflate(context, R.layout.web_popwindows,null);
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
        tg_p_layout=view.findViewById(R.id.tg_p_layout);
        qq_tv=view.findViewById(R.id.qq_tv);
        content_tv=view.findViewById(R.id.content_tv);
        // Html.fromHtml turns tags in content into styled spans, so markup is rendered rather than
        // shown literally. Because the text is parsed as HTML, plain newlines are treated as
        // whitespace and need a <br> to show as line breaks.
        Spanned text = Html.fromHtml(content);
        content_tv.setText(text);
        // qq_tv is the only view given a listener here, and tapping it just closes the popup.
        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });


    }
}
