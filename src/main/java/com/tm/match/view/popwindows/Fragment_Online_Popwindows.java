/*
 * Shows a full-screen action menu for one online user as soon as it is constructed. The power
 * values decide which management rows are visible. Each action row sends its code to
 * onLineListener and then closes the menu. 取消 and the background only close it.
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
 * 在线用户操作菜单，创建即显示。选项把动作码交给 OnLineListener 后关闭：1 拉黑，2 送礼物，3 查看资料，
 * 4 设为/取消管理员，5 设为主持，6 禁言。管理类选项只在查看者（power 1-3）的权限值小于对方时显示。
 */
public class Fragment_Online_Popwindows extends PopupWindow {
    OnLineListener onLineListener;

    public Fragment_Online_Popwindows(Activity context, View parent, int power, int userPower, int roomType) {
        super(context);
        View popView = View.inflate(context, R.layout.fragment_online_popwindows, null);
        popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popView.findViewById(R.id.pop_layout).setOnClickListener(v -> dismiss());
        popView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        // A lower power number means more authority. A viewer with power 2 looking at a user with
        // userPower 4 gets manage = true. A viewer with power 4, or a target whose number is equal
        // or lower, gets false.
        boolean manage = power <= 3 && power < userPower;
        TextView manage_tv = popView.findViewById(R.id.manage_tv);
        // userPower 4 is treated as an ordinary member, so the row offers promotion; any other
        // value offers removal.
        manage_tv.setText(userPower == 4 ? "设为管理员" : "取消管理员");
        popView.findViewById(R.id.manage_layout).setVisibility(manage ? View.VISIBLE : View.GONE);
        // The host row appears only when managing is allowed and the target is an ordinary member
        // with userPower 4.
        popView.findViewById(R.id.host_tv).setVisibility(manage && userPower == 4 ? View.VISIBLE : View.GONE);
        // The array order defines the action codes: index i reports i + 1. black_tv reports 1 and
        // banned_tv reports 6, so reordering the array changes the codes the listener receives.
        int[] ids = {R.id.black_tv, R.id.gift_tv, R.id.info_tv, R.id.manage_tv, R.id.host_tv, R.id.banned_tv};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local so that each lambda captures its own code.
            final int code = i + 1;
            popView.findViewById(ids[i]).setOnClickListener(v -> {
                onLineListener.Onclick(code);
                dismiss();
            });
        }
    }

    public void setOnLineListener(OnLineListener onLineListener) {
        this.onLineListener = onLineListener;
    }

    public interface OnLineListener {
        void Onclick(int i);
    }
}
