package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.bean.activity.CommitNeedBean;

import java.util.List;

/**
 * 选择定价：列出技能的每种形式及其价位，点一个价位把（形式 id，价格，价位序号）交给 sendGiftListener 并关闭。
 * 构造时即显示，随后设置监听。
 */
public class Commit_Style_Popwindows extends PopupWindow {
    sendGiftListener sendGiftListener;

    public void setSendGiftListener(sendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    public interface sendGiftListener {
        void pay(String form, String price, int size);
    }

    public Commit_Style_Popwindows(Activity context, View v, List<CommitNeedBean.SkillBean.FormsBean> forms) {
        super(context);
        View popView = View.inflate(context, R.layout.popwindows_commit_style, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        LinearLayout list = popView.findViewById(R.id.style_list_layout);
        for (CommitNeedBean.SkillBean.FormsBean form : forms) {
            TextView name = new TextView(context);
            name.setText(form.getForm_name());
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(0, 16, 0, 8);
            list.addView(name);
            LinearLayout gifts = new LinearLayout(context);
            for (int i = 0; i < form.getGifts().size(); i++) {
                final int size = i;
                final String price = form.getGifts().get(i).getPrice();
                TextView gift = new TextView(context);
                gift.setText(price + "钻");
                gift.setTextColor(Color.parseColor("#FFB300"));
                gift.setPadding(24, 12, 24, 12);
                gift.setOnClickListener(view -> {
                    sendGiftListener.pay("" + form.getForm_id(), price, size);
                    dismiss();
                });
                gifts.addView(gift);
            }
            list.addView(gifts);
        }
        popView.findViewById(R.id.style_cancel_tv).setOnClickListener(view -> dismiss());
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
