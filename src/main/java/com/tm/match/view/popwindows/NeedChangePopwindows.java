/*
 * Shows a full-screen prompt to open a membership, anchored at the bottom of a given view, as soon
 * as it is constructed. Cancel only dismisses. Commit starts HeartBRechargeActivity from the
 * passed context and then dismisses, so the recharge screen opens while the popup is closing.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.view.activity.home.HeartBRechargeActivity;

public class NeedChangePopwindows extends PopupWindow {
    TextView cancle_tv;
    TextView commit_tv;
    TextView need_tv;
    public NeedChangePopwindows(Context context, View view, String needs) {
        super(context);
        init(context,view,needs);
    }


    void init(Context context, View view, String needs) {
        View v = View.inflate(context, R.layout.needchangepopwindows, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        cancle_tv=v.findViewById(R.id.cancle_tv);
        commit_tv=v.findViewById(R.id.commit_tv);
        need_tv=v.findViewById(R.id.need_tv);
        // The prompt line is a fixed string.
        need_tv.setText("开通会员，解锁平台所有功能和权限！");

        cancle_tv.setOnClickListener(view1 -> {
            dismiss();
        });
        commit_tv.setOnClickListener(view12 -> {
            // The intent carries no flags, so this depends on context being one that can start an
            // activity directly, as an Activity context can.
            context.startActivity(new Intent(context, HeartBRechargeActivity.class));

            // Dismissing after startActivity keeps the popup from lingering over the calling
            // screen when the user returns.
            dismiss();

        });


    }
}
