/*
 * Shows a centred full-screen card from its constructor, with the avatar, nickname, sex and age of
 * the user who came with a caught paper plane, and a content line. 去聊天 passes that user to the
 * optional listener and leaves the card open. 关闭 is the button that closes it.
 */
package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.utils.ImageLoaderUtil;

/**
 * 接住纸飞机后的弹窗，创建即显示：飞机带来的用户（头像、昵称、性别年龄）和一句话；
 * “去聊天”把这个用户交给 PasswordListener.Onclick，“关闭”只关闭。
 */
public class Plane_Popwindows extends PopupWindow {
    ImageView plane_head_iv;
    TextView plane_name_tv, plane_info_tv, plane_content_tv, plane_chat_tv, plane_close_tv;
    PasswordListener passwordListener;

    public Plane_Popwindows(Activity context, View anchor, SquareBean.DataBean user, String content) {
        super(context);
        View view = View.inflate(context, R.layout.plane_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        // Outside touches are disabled, so the card closes only through 关闭 or through a dismiss
        // call by the listener's owner.
        setOutsideTouchable(false);
        setContentView(view);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);

        plane_head_iv = view.findViewById(R.id.plane_head_iv);
        plane_name_tv = view.findViewById(R.id.plane_name_tv);
        plane_info_tv = view.findViewById(R.id.plane_info_tv);
        plane_content_tv = view.findViewById(R.id.plane_content_tv);
        plane_chat_tv = view.findViewById(R.id.plane_chat_tv);
        plane_close_tv = view.findViewById(R.id.plane_close_tv);
        ImageLoaderUtil.getInstance().loadCircleImage(context, user.getHeader_img(), plane_head_iv);
        plane_name_tv.setText(user.getNick_name());
        // Sex 2 shows 女; every other value shows 男. A user with sex 2 and age 23 gets the line 女
        // 23岁.
        plane_info_tv.setText((user.getSex() == 2 ? "女 " : "男 ") + user.getAge() + "岁");
        plane_content_tv.setText(content);
        plane_chat_tv.setOnClickListener(v -> {
            // The listener receives the same user object passed to the constructor. Without a
            // listener, 去聊天 does nothing.
            if (passwordListener != null) {
                passwordListener.Onclick(user);
            }
        });
        plane_close_tv.setOnClickListener(v -> dismiss());
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void Onclick(SquareBean.DataBean bean);
    }
}
